/*
 * Adds a slice to a collection and returns the add result, turning any exception, such as one from
 * an unmodifiable collection, into false.
 */
package app.piechart;

import java.util.Collection;

import lecho.lib.hellocharts.model.SliceValue;

public final class SliceCollectionUtils {
    public static boolean addSlice(Collection<SliceValue> slices, SliceValue slice) {

        boolean fOk = false;

        try {
            fOk = slices.add(slice);
        } catch (Exception ignored) {
            fOk = false;
        }

        return fOk;
    }
}
