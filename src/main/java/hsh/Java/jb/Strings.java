/*
 * Number parsing, byte conversion and string helpers. The parsers return 0 and the byte
 * conversions return "" or null on failure instead of throwing. equalsWithCase, substring and
 * right are unguarded, so bad arguments throw from them.
 */
package hsh.Java.jb;

public class Strings {

    public static int parseInt(String str) {
        // 0 is also a real result, so "0" and "abc" both give 0; Integer.parseInt rejects
        // surrounding spaces, so " 5" gives 0 too.
        int val = 0;
        try {
            val = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return val;
    }

    public static long parseLong(String str) {
        long val = 0;
        try {
            val = Long.parseLong(str);
        } catch (Exception e) {
        }
        return val;
    }

    public static double parseDouble(String str) {
        // Double.parseDouble trims surrounding spaces, so " 5" gives 5.0 here, unlike parseInt.
        double val = 0;
        try {
            val = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return val;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String bytesToString(byte[] bytes) {
        String str = "";
        try {
            // Decodes with the platform default charset.
            str = new String(bytes);
        } catch (Exception e) {
        }
        return str;
    }

    public static String bytesToString(byte[] bytes, String charsetName) {
        String str = "";
        try {
            // An unknown charset name or null bytes gives "".
            str = new String(bytes, charsetName);
        } catch (Exception e) {
        }
        return str;
    }

    public static boolean equalsWithCase(String s1, String s2, boolean ignoreCase) {
        // s1 must be non-null; a null s2 simply compares unequal.
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    public static byte[] getBytes(String value, String charsetName) {
        byte[] bytes = null;
        try {
            // An unsupported charset name gives null.
            bytes = value.getBytes(charsetName);
        } catch (Exception e) {
        }
        return bytes;
    }

    // a negative length takes everything from beginIndex to the end
    public static String substring(String value, int beginIndex, int len) {
        // substring("abcdef", 2, 3) gives "cde"; an end past the string throws.
        return len < 0 ? value.substring(beginIndex) : value.substring(beginIndex, beginIndex + len);
    }

    public static String right(String value, int len) {
        int length = value.length();
        // right("abcdef", 2) gives "ef"; len above the length throws.
        return value.substring(length - len, length);
    }
}
