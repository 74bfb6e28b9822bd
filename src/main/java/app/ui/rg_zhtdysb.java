package app.ui;

import android.content.res.ColorStateList;

/**
 * 状态颜色集: StateColorList with the builder names of its disabled and normal colours.
 */
public class rg_zhtdysb extends StateColorList {

	// 禁止时颜色
	public int rg_n1347;
	// 正常时颜色
	public int rg_n1352;

	@Override
	public ColorStateList toColorStateList() {
		colorDisabled = rg_n1347;
		colorNormal = rg_n1352;
		return super.toColorStateList();
	}
}
