/*
 * Performs double arithmetic through BigDecimal: each operand is turned into its String.valueOf
 * text, parsed by DecimalMath, combined there and converted back to a double.
 */
package app.xiong;

import hsh.Java.jb.DecimalMath;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalCalc {

	// 加法
	public static double add(double a, double b) {

		// String.valueOf gives a double's shortest decimal text, so 0.1 is parsed from "0.1"
		// rather than from its exact binary expansion.
		BigDecimal leftOperand = DecimalMath.parseDecimal(String.valueOf(a));
		BigDecimal rightOperand = DecimalMath.parseDecimal(String.valueOf(b));

		// Converting back with doubleValue can round again if the exact sum has more digits than a
		// double holds.
		return (DecimalMath.add(leftOperand, rightOperand)).doubleValue();

	}

	// 减法
	public static double subtract(double a, double b) {

		BigDecimal leftOperand = DecimalMath.parseDecimal(String.valueOf(a));
		BigDecimal rightOperand = DecimalMath.parseDecimal(String.valueOf(b));

		return DecimalMath.subtract(leftOperand, rightOperand).doubleValue();
	}

	// 乘法
	public static double multiply(double a, double b) {

		BigDecimal leftOperand = DecimalMath.parseDecimal(String.valueOf(a));
		BigDecimal rightOperand = DecimalMath.parseDecimal(String.valueOf(b));

		return DecimalMath.multiply(leftOperand, rightOperand).doubleValue();
	}

	// 除法
	public static double divide(double a, double b, int decimal) {

		BigDecimal leftOperand = DecimalMath.parseDecimal(String.valueOf(a));
		BigDecimal rightOperand = DecimalMath.parseDecimal(String.valueOf(b));

		// Rounds to decimal places with RoundingMode.valueOf(4), which is HALF_UP: 2/3 to 3 places gives 0.667.
		return DecimalMath.divide(leftOperand, rightOperand, decimal, RoundingMode.valueOf(4)).doubleValue();
	}
}
