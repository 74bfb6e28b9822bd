package app.piechart;

import java.util.Collection;

import lecho.lib.hellocharts.model.SliceValue;

/**
 * 饼形图切片集合：SliceCollectionUtils 的构建器名字
 */
public final class rg_tbqpzhjgl {
    public static boolean rg_n44037(Collection<SliceValue> slices, SliceValue slice) {
        return SliceCollectionUtils.addSlice(slices, slice);
    }
}
