/*
 * Builds an explicit Intent for a window class and starts it from the given Activity, either
 * without a result or awaiting one, and always adds the caller's flags.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The window base class AndroidWindow as a host that starts windows (MediaPicker starts the
 * camera and gallery through it).
 */
public class ActivityLauncher extends AndroidWindow {

	/**
	 * Starts the window class with the extras. A request code of 0 asks for no result; any other
	 * code hands the started window's result to the starter's onChildWindowResult with that code.
	 */
	public static void sStartNewActivity(Activity activity, Class<?> activityClass, Bundle extras, int nRequestCode, int nFlags) {
		Intent intent = new Intent(activity, activityClass);
		if (extras != null) {
			intent.putExtras(extras);
		}
		intent.addFlags(nFlags);
		// Zero is the no-result code, so code 7, for example, goes through startActivityForResult
		// and comes back to the starter as requestCode 7.
		if (nRequestCode == 0) {
			activity.startActivity(intent);
		} else {
			activity.startActivityForResult(intent, nRequestCode);
		}
	}
}
