package app.ui;

import android.content.Context;

/**
 * 应用程序类: the builder names of UiThread's members.
 */
public class rg_yychx extends UiThread {

	// 取应用程序上下文
	public static Context rg_n7138() {
		return sGetApp();
	}

	// 弹出提示
	public static void rg_n7139(String text, boolean bLong) {
		showMessage(text, bLong);
	}
}
