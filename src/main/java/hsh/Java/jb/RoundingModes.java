/*
 * Integer code for half-up rounding; DecimalMath.divide takes a RoundingMode, so this value can't
 * be passed there as is.
 */
package hsh.Java.jb;

public class RoundingModes {

    public static final int HALF_UP = 4;
}
