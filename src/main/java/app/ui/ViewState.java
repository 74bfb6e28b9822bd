/*
 * Five consecutive integer state codes, numbered 0 through 4.
 */
package app.ui;

public class ViewState {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
}
