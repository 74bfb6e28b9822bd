/*
 * Button ids passed to ChoiceDialog.setButton, matching DialogInterface BUTTON_POSITIVE, NEGATIVE
 * and NEUTRAL.
 */
package app.ui;

public class ButtonIds {
    public static final int BUTTON_POSITIVE = -1;

    public static final int BUTTON_NEGATIVE = -2;

    public static final int BUTTON_NEUTRAL = -3;
}
