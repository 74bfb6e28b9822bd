/*
 * Handles the broadcast sent when a notification is tapped. It reads the ID and tag extras,
 * falling back to 0 and an empty string, and passes them to onNotification, which does nothing
 * unless overridden.
 */
package hsh.anzh.shb.notify;

import android.content.Context;
import android.content.Intent;

import app.ui.IntentReceiver;

/**
  @brief The receive of Notification
 */
public class NotificationReceiver extends IntentReceiver {
	public static final String ACTION_NOTIFICATION = "android.intent.action.VOLDEV_NOTIFICATION";

	@Override
	public void onReceiveIntent(Context context, Intent intent) {
		this.onNotification(intent.getExtras().getInt("NotiID", 0), intent.getExtras().getString("NotiTag", ""));
	}

	public void onNotification(int nMsgId, String msgTag) {
	}
}
