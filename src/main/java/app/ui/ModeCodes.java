package app.ui;

public class ModeCodes {
    /**
     * Four int mode constants numbered consecutively from 1 to 4.
     */
    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    public static final int MODE_THIRD = 3;

    public static final int MODE_FOURTH = 4;
}
