package app.ui;

import java.util.List;

/**
 * 窗口容器组件集合类: the builder name of CollectionHelper.addSafely.
 */
public class rg_chkrqzjjgl {

	// 加入成员
	public static void rg_n4946(List<AndroidViewGroup> list, AndroidViewGroup item) {
		CollectionHelper.addSafely(list, item);
	}
}
