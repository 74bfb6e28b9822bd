/*
 * Tests doubles against a fixed tolerance of 0.0000001, so values within it count as zero or as
 * equal.
 */
package hsh.Java.jb;

public class DoubleUtil {
	public static boolean isZero(double value) {
		return !(value > 0.0000001) && !(value < -0.0000001);
	}

	/**
	 * Equal means the difference is within the tolerance, e.g. 1.00000005 and 1.0 differ by
	 * 0.00000005 and count as equal.
	 */
	public static boolean isEqual(double value1, double value2) {
		return isZero(value1 - value2);
	}
}
