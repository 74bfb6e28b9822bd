package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 弹出窗口操作类: static helpers on a PopupWindow.
 */
public class rg_dchrq {

	// 置可获取焦点
	public static void rg_n5254(PopupWindow popup, boolean focusable) {
		popup.setFocusable(focusable);
	}

	// 置背景
	public static void rg_n5264(PopupWindow popup, ColorDrawable background) {
		popup.setBackgroundDrawable(background);
	}

	// 置内容组件
	public static void rg_n5269(PopupWindow popup, AndroidView content) {
		popup.setContentView(content.GetView());
	}

	// 置阴影高度
	public static void rg_n5274(PopupWindow popup, double elevation) {
		popup.setElevation((float) elevation);
	}

	// 置高度
	public static void rg_n5279(PopupWindow popup, int height) {
		popup.setHeight(height);
	}

	// 置宽度
	public static void rg_n5284(PopupWindow popup, int width) {
		popup.setWidth(width);
	}

	// 关闭
	public static void rg_n5322(PopupWindow popup) {
		popup.dismiss();
	}

	public static void hide(PopupWindow popup) {
		rg_n5322(popup);
	}

	// 置事件接收者: the popup's dismissal fires the receiver's action listener
	public static void rg_n5324(PopupWindow popup, final rg_dchrqshjl receiver) {
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				receiver.fireAction();
			}
		});
	}

	// 置点击外部关闭
	public static void rg_n5349(PopupWindow popup) {
		popup.setOutsideTouchable(true);
	}

	// 显示在指定位置
	public static void rg_n5343(PopupWindow popup, AndroidView parent, int gravity, int x, int y) {
		popup.showAtLocation(parent.GetView(), gravity, x, y);
	}
}
