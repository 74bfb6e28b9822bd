/*
 * Robolectric test that records everything the dispatcher receives, plus whether it ran off the
 * main looper, and compares it with what was passed in.
 */
package hsh.Java.jb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 线程类 WorkerThread: 启动后在新线程里带着设定的标签和两个参数触发事件 (首页的云同步与天气都靠它)
@RunWith(RobolectricTestRunner.class)
public class WorkerThreadTest {

	@Test
	public void runsItsEventOffTheUiThreadWithItsTag() throws Exception {
		final List<Object> got = new ArrayList<Object>();
		WorkerThread task = new WorkerThread();
		task.setDispatcher(new WorkerThread.Dispatcher() {
			@Override
			public int dispatch(WorkerThread objSource, int nTagNumber, Object arg1, Object arg2) {
				// On a plain thread Looper.myLooper is null, which still differs from the main
				// looper, so the fifth element is true.
				got.addAll(Arrays.asList(objSource, nTagNumber, arg1, arg2, Looper.myLooper() != Looper.getMainLooper()));
				return 0;
			}
		}, 3);
		task.execute("110101", "人民路 12号");
		// Polls for up to 500 × 10 ms = 5 seconds, idling the main looper each round, and stops as
		// soon as the list is filled.
		for (int i = 0; i < 500 && got.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.<Object>asList(task, 3, "110101", "人民路 12号", true), got);
	}
}
