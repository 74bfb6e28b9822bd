/*
 * Static add and clear helpers for a Collection<Object> that swallow every exception, so the
 * caller sees only a boolean from addObject and nothing at all from clearObjects.
 */
package hsh.Java.jb;

import java.util.Collection;

public final class ObjectCollections {

    /**
     * False both when the collection rejects the value and when add throws, for example on an
     * unmodifiable or null collection.
     */
    public static boolean addObject(Collection<Object> list, Object value) {
        boolean result = false;

        try {
            result = list.add(value);
        } catch (Exception ex) {
        }

        return result;
    }

    public static void clearObjects(Collection<Object> list) {
        try {
            // A failure here is silent, and the collection may be left unchanged.
            list.clear();
        } catch (Exception ex) {
        }
    }
}
