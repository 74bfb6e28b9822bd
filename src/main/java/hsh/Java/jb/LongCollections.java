/*
 * Static add and clear helpers for a Collection<Long> that swallow every exception, so the caller
 * sees only a boolean from addValue and nothing at all from clearValues.
 */
package hsh.Java.jb;

import java.util.Collection;

public final class LongCollections {

    /**
     * False both when the collection rejects the value and when add throws, for example on an
     * unmodifiable or null collection.
     */
    public static boolean addValue(Collection<Long> list, Long value) {
        boolean result = false;

        try {
            result = list.add(value);
        } catch (Exception ex) {
        }

        return result;
    }

    public static void clearValues(Collection<Long> list) {
        try {
            // A failure here is silent, and the collection may be left unchanged.
            list.clear();
        } catch (Exception ex) {
        }
    }
}
