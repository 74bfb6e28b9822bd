/*
 * BigDecimal parsing and arithmetic that return null instead of throwing. A null operand makes
 * each operation throw inside its try, so a null from parseDecimal carries through:
 * add(parseDecimal("x"), one) ends in null, and a caller need check only the final value.
 */
package hsh.Java.jb;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalMath {

    public static BigDecimal parseDecimal(String value) {
        BigDecimal result = null;

        try {
            result = new BigDecimal(value);
        } catch (Exception ex) {
            // error reporting is switched off here
            if (false) {
                ErrorReporter.logException(ex, null);
            }
        }

        return result;
    }

    public static BigDecimal add(BigDecimal d1, BigDecimal d2) {
        BigDecimal result = null;
        try {
            result = d1.add(d2);
        } catch (Exception ex) {
        }
        return result;
    }

    public static BigDecimal subtract(BigDecimal d1, BigDecimal d2) {
        BigDecimal result = null;

        try {
            result = d1.subtract(d2);
        } catch (Exception ex) {
        }

        return result;
    }

    public static BigDecimal divide(BigDecimal d1, BigDecimal d2, int scale, RoundingMode mode) {
        BigDecimal result = null;

        try {
            // A zero divisor, or mode UNNECESSARY when rounding is needed, throws
            // ArithmeticException and gives null; 1 divided by 3 at scale 2 with HALF_UP gives
            // 0.33.
            result = d1.divide(d2, scale, mode);
        } catch (Exception ex) {
        }

        return result;
    }

    public static BigDecimal multiply(BigDecimal d1, BigDecimal d2) {
        BigDecimal result = null;

        try {
            result = d1.multiply(d2);
        } catch (Exception ex) {
        }

        return result;
    }
}
