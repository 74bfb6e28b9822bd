package app.ui;

public class FlagValues {
    /**
     * One int constant whose value 16 sets only bit 4.
     */
    public static final int FLAG_MASK = 16;
}
