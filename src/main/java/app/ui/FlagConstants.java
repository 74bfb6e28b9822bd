/*
 * Integer mode codes; the values are distinct but are not in declaration order.
 */
package app.ui;

public class FlagConstants {
    public static final int MODE_A = 3;
    public static final int MODE_B = 1;
    public static final int MODE_C = 5;
}
