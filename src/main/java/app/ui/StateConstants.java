/*
 * Holds six integer constants, STATE_0 to STATE_5, each equal to its number.
 */
package app.ui;

public class StateConstants {

	public static final int STATE_0 = 0;
	public static final int STATE_1 = 1;
	public static final int STATE_2 = 2;
	public static final int STATE_3 = 3;
	public static final int STATE_4 = 4;
	public static final int STATE_5 = 5;
}
