/*
 * Notification flag bit that dismisses the notification when it is tapped.
 */
package hsh.anzh.shb.notify;

public class NotificationFlags {
	public static final int FLAG_AUTO_CANCEL = 0X00000010;
}
