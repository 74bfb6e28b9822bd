/*
 * Tests the window base classes through the Android lifecycle. One window starts another for a
 * result, the started window reads its extras and counts how often it is shown, and the result
 * goes back to the starter's hook. Separate tests cover the back key hook, a StepController that
 * ticks on the main looper until its listener stops it, a dialog button whose click carries the
 * registered tag to its handler, and getting the Application from UiThread when no window exists.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

// 窗口基础类的事件由 Android 的生命周期调用; 时钟按周期触发; 对话框按钮带着标记到达监听器
@RunWith(RobolectricTestRunner.class)
public class BaseWindowTest {

	/**
	 * Records the last child result so the test can read the request code, the result code and the
	 * "选择日期" extra.
	 */
	public static class StarterWindow extends AndroidWindow {
		int requestCode;
		int resultCode;
		String result;

		@Override
		public void onChildWindowResult(int requestCode, int resultCode, Intent data) {
			this.requestCode = requestCode;
			this.resultCode = resultCode;
			this.result = data.getExtras().getString("选择日期", "");
		}
	}

	/**
	 * Reads the "手机号" extra when created and counts each time it is shown; keepOnBack is what
	 * onBackKey returns.
	 */
	public static class StartedWindow extends AndroidWindow {
		String phone;
		int shown;
		boolean keepOnBack;

		@Override
		public void onWindowCreated(Intent intent, Object[] objArgs, int nRequestCode) {
			phone = intent.getExtras().getString("手机号", "");
		}

		@Override
		public void onWindowShown() {
			shown++;
		}

		@Override
		public boolean onBackKey() {
			// Returning true keeps the window open when back is pressed; returning false lets it
			// finish, as backKeyReachesTheBackHook shows.
			return keepOnBack;
		}
	}

	@Test
	public void startedWindowGetsExtrasAndHandsItsResultBack() {
		StarterWindow starter = Robolectric.setupActivity(StarterWindow.class);
		Bundle extras = new Bundle();
		extras.putString("手机号", "13800000000");
		ActivityLauncher.sStartNewActivity(starter, StartedWindow.class, extras, 2, 0);
		// Robolectric records the launch without starting anything, so the test takes the intent
		// and request code 2 from this record.
		ShadowActivity.IntentForResult next = shadowOf(starter).getNextStartedActivityForResult();
		assertEquals(2, next.requestCode);

		// The started window is built from the recorded intent so it sees the extras the starter
		// put in.
		StartedWindow started = Robolectric.buildActivity(StartedWindow.class, next.intent).setup().get();
		assertEquals("13800000000", started.phone);
		// After setup the window has been shown once.
		assertEquals(1, started.shown);

		Bundle data = new Bundle();
		data.putString("选择日期", "2024-01-01 至 2024-01-31");
		// The result has to be set before the window closes, since it is read from the finished
		// window.
		started.setWindowResult(1, data);
		started.closeActivity();
		assertTrue(started.isFinishing());
		// Robolectric does not send the result back by itself, so the result code and intent the
		// started window left are fed to the starter here.
		shadowOf(starter).receiveResult(next.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
		assertEquals(2, starter.requestCode);
		assertEquals(1, starter.resultCode);
		assertEquals("2024-01-01 至 2024-01-31", starter.result);
	}

	@Test
	public void backKeyReachesTheBackHook() {
		StartedWindow window = Robolectric.buildActivity(StartedWindow.class, new Intent().putExtras(new Bundle())).setup().get();
		window.keepOnBack = true;
		window.onBackPressed();
		assertFalse(window.isFinishing());
		window.keepOnBack = false;
		window.onBackPressed();
		assertTrue(window.isFinishing());
	}

	@Test
	public void clockTicksUntilStopped() {
		// A one-element array lets the anonymous listener change the count.
		final int[] ticks = {0};
		final StepController clock = new StepController();
		clock.interval = 1000;
		clock.setTickListener(new StepController.TickListener() {
			@Override
			public int dispatch(StepController objSource, int nTagNumber) {
				ticks[0]++;
				if (ticks[0] == 3) {
					// Stopping from inside the third tick means no fourth tick comes, however much
					// time passes.
					objSource.stop();
				}
				return 0;
			}
		}, 0);
		clock.start();
		// With a 1000 ms interval, 2500 ms covers the ticks at 1000 and 2000 only, so the count is
		// 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(2, ticks[0]);
		// The third tick at 3000 stops the clock, so five more seconds still end with a count of
		// 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(3, ticks[0]);
	}

	@Test
	public void dialogButtonReachesItsListenerWithTheTag() {
		StarterWindow window = Robolectric.setupActivity(StarterWindow.class);
		final int[] got = {0, 0};
		DialogBox dialog = DialogBox.createMessageBox(window);
		dialog.setButtonHandler(new DialogBox.ButtonHandler() {
			@Override
			public int dispatch(DialogBox objSource, int nTagNumber, int nWhich) {
				got[0] = nTagNumber;
				got[1] = nWhich;
				return 0;
			}
		}, 13);
		dialog.setMessage("你确定要清除程序缓存吗？");
		dialog.setButton("取消", DialogInterface.BUTTON_NEGATIVE);
		dialog.setButton("确认", DialogInterface.BUTTON_POSITIVE);
		dialog.show();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs anything the click posted to the main looper before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(13, got[0]);
		assertEquals(DialogInterface.BUTTON_POSITIVE, got[1]);
	}

	// a receiver has no window: the Application still comes from the running process
	@Test
	public void appContextWithoutAnyWindow() {
		// No window is built in this test, so the value UiThread returns must come from the
		// running application.
		assertSame(RuntimeEnvironment.getApplication(), UiThread.sGetApp());
	}
}
