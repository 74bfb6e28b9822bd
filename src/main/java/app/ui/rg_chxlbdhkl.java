package app.ui;

import android.app.Activity;

/**
 * 单选列表对话框类: the builder names of SingleChoiceDialog.
 */
public class rg_chxlbdhkl extends SingleChoiceDialog {

	public interface re_n5181 {
		int dispatch(rg_chxlbdhkl objSource, int nTagNumber, int nSelectedIndex);
	}

	// like SingleChoiceDialog.create: shows the list with 确认/取消
	public static rg_chxlbdhkl rg_n5169(Activity activity, String[] items, int checkedIndex, String title) {
		rg_chxlbdhkl dialog = new rg_chxlbdhkl();
		dialog.setup(activity, items, checkedIndex, title);
		return dialog;
	}

	public void rl_chxlbdhkl_n5181(final re_n5181 objListener, int nTagNumber) {
		setSelectListener(new SelectListener() {
			@Override
			public int dispatch(SingleChoiceDialog source, int tag, int index) {
				return objListener.dispatch(rg_chxlbdhkl.this, tag, index);
			}
		}, nTagNumber);
	}
}
