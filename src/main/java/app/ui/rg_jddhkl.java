package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * 进度对话框类: the builder names of ProgressDialogControl.
 */
public class rg_jddhkl extends ProgressDialogControl {

	rg_jddhkl(Dialog dlg) {
		super(dlg);
	}

	// 创建: like create2, not closed by the back key or a touch outside
	public static rg_jddhkl rg_n5108(Activity activity) {
		ProgressDialog dlg = new ProgressDialog(activity);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		return new rg_jddhkl(dlg);
	}

	// 置最大进度
	public void rg_n5111(int max) {
		setMaxProgress(max);
	}

	// 置进度
	public void rg_n5114(int value) {
		setProgressValue(value);
	}

	// 置风格
	public void rg_n5128(int style) {
		setProgressStyle2(style);
	}
}
