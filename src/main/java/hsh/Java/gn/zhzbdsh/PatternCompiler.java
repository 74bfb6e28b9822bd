/*
 * Compiles a regex with flags, returning null instead of throwing on bad syntax, unknown flag bits
 * or a null pattern.
 */
package hsh.Java.gn.zhzbdsh;

import java.util.regex.Pattern;

public class PatternCompiler {

    public static Pattern compile(String reg, int flags) {
        Pattern result = null;

        try {
            result = Pattern.compile(reg, flags);
        } catch (Exception ex) {
        }

        return result;
    }
}
