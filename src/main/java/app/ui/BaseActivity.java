package app.ui;

import android.os.Bundle;

/**
 * Another name of the window base class rg_anzh5mbtbschk, with the English names its windows call.
 */
public class BaseActivity extends rg_anzh5mbtbschk {

	public void closeActivity() {
		rg_n13845();
	}

	public void exitActivity() {
		rg_n13845();
	}

	public void setStatusBarColor(int color) {
		rg_n13807(color);
	}

	public void setTitleBarColor(int color) {
		rg_n13807(color);
	}

	public void showToast(String text) {
		rg_n13872(text);
	}

	// sets the result (code and extras) handed to the starting window
	public void openActivityWithResult(int resultCode, Bundle extras) {
		rg_n13839(resultCode, extras);
	}
}
