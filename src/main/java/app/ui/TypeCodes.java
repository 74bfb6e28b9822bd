package app.ui;

public class TypeCodes {
    /**
     * Type codes numbered 0 to 2: none, single and multi.
     */
    public static final int TYPE_NONE = 0;

    public static final int TYPE_SINGLE = 1;

    public static final int TYPE_MULTI = 2;
}
