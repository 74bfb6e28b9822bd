/*
 * Inserts into a List<Long>, returning false instead of throwing; for a list of size 3, index 3
 * appends and index 4 fails.
 */
package hsh.Java.jb;

import java.util.List;

public final class LongLists {

    public static boolean insertAt(List<Long> list, int index, Long value) {
        boolean result = false;

        try {
            list.add(index, value);
            result = true;
        } catch (Exception ex) {
        }

        return result;
    }
}
