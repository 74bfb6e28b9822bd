package app.piechart;

import lecho.lib.hellocharts.model.SliceValue;

/**
 * 饼形图切片值：SliceValueSetters 的构建器名字
 */
public class rg_tbqpzhl extends SliceValueSetters {
    public static void rg_n44024(SliceValue sliceValue, int color) {
        setSliceColor(sliceValue, color);
    }
}
