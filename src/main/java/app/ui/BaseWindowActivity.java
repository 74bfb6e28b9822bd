package app.ui;

import android.os.Bundle;

/**
 * Another name of the window base class rg_anzh5mbtbschk, with the English names its windows call.
 */
public class BaseWindowActivity extends rg_anzh5mbtbschk {

	public void closeActivity() {
		rg_n13845();
	}

	// sets the result (code and extras) handed to the starting window
	public void openActivity(int resultCode, Bundle extras) {
		rg_n13839(resultCode, extras);
	}

	public void setStatusColor(int color) {
		rg_n13807(color);
	}

	public void showMessage(String text) {
		rg_n13872(text);
	}
}
