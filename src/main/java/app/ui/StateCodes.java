package app.ui;

public class StateCodes {
    /**
     * State codes whose values are not consecutive: 0, 129 and 3.
     */
    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 129;

    public static final int STATE_DONE = 3;
}
