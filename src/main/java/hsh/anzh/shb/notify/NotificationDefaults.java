/*
 * Defaults bit that asks for the platform's default notification sound.
 */
package hsh.anzh.shb.notify;

public class NotificationDefaults {
	public static final int DEFAULT_SOUND = 0X00000001;
}
