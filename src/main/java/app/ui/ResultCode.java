/*
 * Defines five int constants whose values run from zero through four.
 */
package app.ui;

public class ResultCode {
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
}
