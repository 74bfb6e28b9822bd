/*
 * Static wrappers that configure and show an android PopupWindow, taking the app's AndroidView
 * wrappers where a View is needed and unwrapping them with GetView. The setters are meant to run
 * before showAtLocation. setDismissReceiver turns the popup's dismissal into an action event on an
 * EventSource.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 弹出窗口操作类: static helpers on a PopupWindow.
 */
public class PopupHelper {

	// 置可获取焦点
	public static void setFocusable(PopupWindow popup, boolean focusable) {
		popup.setFocusable(focusable);
	}

	// 置背景
	public static void setBackground(PopupWindow popup, ColorDrawable background) {
		popup.setBackgroundDrawable(background);
	}

	// 置内容组件
	public static void setContentView(PopupWindow popup, AndroidView content) {
		popup.setContentView(content.GetView());
	}

	// 置阴影高度
	public static void setElevation(PopupWindow popup, double elevation) {
		// The double is narrowed to float for the platform call; PopupWindow.setElevation exists
		// from API level 21.
		popup.setElevation((float) elevation);
	}

	// 置高度
	public static void setHeight(PopupWindow popup, int height) {
		popup.setHeight(height);
	}

	// 置宽度
	public static void setWidth(PopupWindow popup, int width) {
		popup.setWidth(width);
	}

	// 关闭
	public static void dismiss(PopupWindow popup) {
		popup.dismiss();
	}

	// 置事件接收者: the popup's dismissal fires the receiver's action listener
	public static void setDismissReceiver(PopupWindow popup, final EventSource receiver) {
		// A PopupWindow keeps a single dismiss listener, so a later call replaces the receiver set
		// earlier.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				receiver.fireAction();
			}
		});
	}

	// 置点击外部关闭
	public static void setOutsideTouchable(PopupWindow popup) {
		popup.setOutsideTouchable(true);
	}

	// 显示在指定位置
	public static void showAtLocation(PopupWindow popup, AndroidView parent, int gravity, int x, int y) {
		popup.showAtLocation(parent.GetView(), gravity, x, y);
	}
}
