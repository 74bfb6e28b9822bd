package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The window base class rg_anzh5mbtbschk as a host that starts windows (MediaPicker starts the
 * camera and gallery through it), with the English names its windows call.
 */
public class ActivityLauncher extends rg_anzh5mbtbschk {

	/**
	 * Starts the window class with the extras. A request code of 0 asks for no result; any other
	 * code hands the started window's result to the starter's rg_n13743 with that code.
	 */
	public static void sStartNewActivity(Activity activity, Class<?> activityClass, Bundle extras, int nRequestCode, int nFlags) {
		Intent intent = new Intent(activity, activityClass);
		if (extras != null) {
			intent.putExtras(extras);
		}
		intent.addFlags(nFlags);
		if (nRequestCode == 0) {
			activity.startActivity(intent);
		} else {
			activity.startActivityForResult(intent, nRequestCode);
		}
	}

	public void navigateBack() {
		rg_n13845();
	}

	public void setStatusBarColor(int color) {
		rg_n13807(color);
	}
}
