package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 对话框类: the builder names of ChoiceDialog. Buttons reach re_n5101, list items re_n5106, each
 * with the tag given when the listener was set.
 */
public class rg_dshdhkl extends ChoiceDialog {

	public interface re_n5101 {
		int dispatch(rg_dshdhkl objSource, int nTagNumber, int nWhich);
	}

	public interface re_n5106 {
		int dispatch(rg_dshdhkl objSource, int nTagNumber, int nWhich);
	}

	public rg_dshdhkl() {
	}

	rg_dshdhkl(Dialog dialog) {
		super(dialog);
	}

	// 创建信息框
	public static rg_dshdhkl rg_n5071(Activity activity) {
		return new rg_dshdhkl(new AlertDialog.Builder(activity).create());
	}

	// 创建列表框
	public static rg_dshdhkl rg_n5073(Activity activity, String[] items) {
		rg_dshdhkl dialog = new rg_dshdhkl();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(items, dialog);
		dialog.init(builder.create());
		return dialog;
	}

	// 置标题
	public void rg_n5050(String title) {
		setTitle(title);
	}

	// 置可取消
	public void rg_n5052(boolean value) {
		setCancelable(value);
	}

	// 置点击外部取消
	public void rg_n5054(boolean value) {
		setCanceledOnTouchOutside(value);
	}

	// 显示
	public void rg_n5056() {
		show();
	}

	// 关闭
	public void rg_n5059() {
		dismiss();
	}

	// 取组件
	public AndroidView rg_n5066(int id) {
		return findView(id);
	}

	// 置图标
	public void rg_n5084(int iconResId) {
		setIcon2(iconResId);
	}

	// 置信息
	public void rg_n5086(String message) {
		setMessage2(message);
	}

	// 置按钮
	public void rg_n5088(String text, int which) {
		setButton2(text, which);
	}

	// 置内容组件
	public void rg_n5093(AndroidView view, int left, int top, int right, int bottom) {
		setView2(view, left, top, right, bottom);
	}

	// ChoiceDialog reports setButton2's buttons through its item listener
	public void rl_dshdhkl_n5101(final re_n5101 objListener, int nTagNumber) {
		setItemListener(new ItemSelectListener() {
			@Override
			public int dispatch(ChoiceDialog source, int tag, int which) {
				return objListener.dispatch(rg_dshdhkl.this, tag, which);
			}
		}, nTagNumber);
	}

	// and list clicks through its button listener
	public void rl_dshdhkl_n5106(final re_n5106 objListener, int nTagNumber) {
		setButtonListener(new ButtonClickListener() {
			@Override
			public int dispatch(ChoiceDialog source, int tag, int which) {
				return objListener.dispatch(rg_dshdhkl.this, tag, which);
			}
		}, nTagNumber);
	}
}
