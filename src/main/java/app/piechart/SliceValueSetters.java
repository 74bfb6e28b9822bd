/*
 * Static helper that sets the color of one slice value.
 */
package app.piechart;

import lecho.lib.hellocharts.model.SliceValue;

public class SliceValueSetters {
    public static void setSliceColor(SliceValue sliceValue, int color) {
        sliceValue.setColor(color);
    }
}
