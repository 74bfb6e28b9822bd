/*
 * Robolectric test that a reminder notification, once its content intent is sent, ends in a local
 * broadcast that LocalBroadcastHelper delivers to its listener. The receiver is registered for the
 * action before the notification is posted. The posted notification is found by tag and id through
 * the shadow NotificationManager. The main looper is idled after send, so the broadcast is
 * dispatched before the action is checked.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.LocalBroadcastHelper;
import hsh.anzh.shb.notify.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
	@Test
	public void tappedReminderReachesTheReceiverAndTheLocalBroadcast() throws Exception {
		// A one-element array lets the anonymous listener hand the received intent back to the
		// test.
		final Intent[] received = new Intent[1];
		LocalBroadcastHelper broadcastRegistrar = new LocalBroadcastHelper();
		broadcastRegistrar.setReceiveListener(new LocalBroadcastHelper.ReceiveListener() {
			@Override
			public int dispatch(LocalBroadcastHelper objSource, int nTagNumber, Intent intent, Object[] para, int nParaLength) {
				received[0] = intent;
				return 0;
			}
		}, 0);
		broadcastRegistrar.MyRegisterLocalReceiver("广播消息");

		// 与首页的记账提醒相同
		NotificationHelper messageIcon = new NotificationHelper();
		messageIcon.setSmallIcon(R.drawable.xiaoxi32_lan);
		messageIcon.setTitle("记账时间到了，赶紧来记录一下吧！");
		messageIcon.setContent("点击记账");
		// Id 1 and tag 记账提醒 must match the lookup below, or getNotification returns null.
		messageIcon.showNotification(1, "记账提醒", 16);

		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(manager).getNotification("记账提醒", 1);
		assertNotNull(posted);
		assertEquals("记账时间到了，赶紧来记录一下吧！", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("点击记账", posted.extras.getString(Notification.EXTRA_TEXT));

		// 点击通知：系统发出它的广播
		posted.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();

		// If the broadcast never arrives, received[0] stays null and this line throws a
		// NullPointerException instead of failing the assert.
		assertEquals("广播消息", received[0].getAction());
	}
}
