package hsh.anzh.shb.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ui.UiThread;

/**
  @brief NotificationHelper
 */
public class NotificationHelper {
	/**
	  @brief Constructs an instance
	 */
	public NotificationHelper() {
		this.initNotification();
	}

	/**
	  @brief Initialize Notification
	 */
	protected void initNotification() {
		this.mNotificationManager = (NotificationManager)UiThread.sGetApp().getSystemService(Context.NOTIFICATION_SERVICE);
		// getIdentifier returns 0 if no drawable named "volapp" exists in the package.
		int defIcon = UiThread.sGetApp().getResources().getIdentifier("volapp", "drawable", UiThread.sGetApp().getPackageName());
		this.builder = new Notification.Builder(UiThread.sGetApp())
		.setSmallIcon(defIcon)
		.setContentTitle("")
		.setContentText("");
	}

    public void showNotification(int nMsgId, String msgTag, int nFlags) {
		// Every failure is swallowed, so a notification that fails to post is dropped silently.
		try {
			//  This Intent is broadcast when the user taps the notification. It names this app's
			//  package: from Android 8 on, a broadcast without one never reaches a manifest receiver.
			Intent NotifiIntent = new Intent(NotificationReceiver.ACTION_NOTIFICATION)
				.putExtra("NotiID", nMsgId)
				.putExtra("NotiTag", msgTag)
				.setPackage(UiThread.sGetApp().getPackageName());

			// Using nMsgId as request code keeps one pending intent per ID. FLAG_CANCEL_CURRENT
			// replaces the old one so its extras stay current. Android 12 on refuses a pending intent
			// that is neither mutable nor immutable.
			PendingIntent ContentIntent = PendingIntent.getBroadcast(UiThread.sGetApp(), nMsgId, NotifiIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// The builder is shared, so title, text, icon and defaults carry over to later
			// notifications.
			this.builder.setContentIntent(ContentIntent);

			//  build the notification
			Notification Nf1 = this.builder.build();
			// This assignment replaces all flags the builder set, e.g. with FLAG_AUTO_CANCEL
			// (0x10) alone.
			Nf1.flags = nFlags;

			// Send the notification.
			this.mNotificationManager.notify(msgTag, nMsgId, Nf1);
		} catch(Exception e2) {
			//  Do nothing
		}
	}

	//  Sets content title
	public void setTitle(String title) {
		try {
			this.builder.setContentTitle(title);
		} catch(Exception e2) {
			//  Do nothing
		}
	}

	//  Sets content
	public void setContent(String cn) {
		try {
			this.builder.setContentText(cn);
		} catch(Exception e2) {
			//  Do nothing
		}
	}

    public void setSmallIcon(int iconId) {
		try {
			this.builder.setSmallIcon(iconId);
		} catch(Exception e2) {
			//  Do nothing
		}
	}

	public void setDefaults(int df) {
		try {
			this.builder.setDefaults(df);
		} catch(Exception e2) {
			//  Do nothing
		}
	}

	//  NotificationManager
	private NotificationManager mNotificationManager;
	//  Notification Builder
	private Notification.Builder builder;
}
