/*
 * Inserts into a List<Object>, returning false for an out-of-range index, a fixed-size or
 * unmodifiable list, or a null list.
 */
package hsh.Java.jb;

import java.util.List;

public final class ObjectLists {

    public static boolean insertObjectAt(List<Object> list, int index, Object value) {
        boolean result = false;

        try {
            list.add(index, value);
            result = true;
        } catch (Exception ex) {
        }

        return result;
    }
}
