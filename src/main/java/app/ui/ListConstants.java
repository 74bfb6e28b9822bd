/*
 * Holds two integer list mode constants: 0 for none, 1 for single.
 */
package app.ui;

public class ListConstants {

	public static final int MODE_NONE = 0;
	public static final int MODE_SINGLE = 1;
	
}
