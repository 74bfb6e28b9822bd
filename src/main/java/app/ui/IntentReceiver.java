/*
 * Forwards every broadcast to onReceiveIntent, which does nothing here, so behavior comes from
 * subclasses overriding it.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IntentReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		onReceiveIntent(context, intent);
	}
	
	public void onReceiveIntent(Context context, Intent intent) {
	}
	
}
