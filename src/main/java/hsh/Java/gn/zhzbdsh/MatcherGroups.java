/*
 * Returns a regex group, or "" when Matcher.group throws, as with no successful match or a bad
 * index; a group that took no part in the match still comes back as null.
 */
package hsh.Java.gn.zhzbdsh;

import java.util.regex.Matcher;

public class MatcherGroups {

    public static String groupOrEmpty(Matcher matcher, int group) {
        String result = "";

        try {
            result = matcher.group(group);
        } catch (Exception ex) {
        }

        return result;
    }
}
