/*
 * Repeating timer on the main looper. start schedules the tick runnable after interval
 * milliseconds. Each tick reads the listener and tag under the object lock, calls dispatch, then
 * posts itself again while running is true. stop clears the flag and removes any pending tick, so
 * a tick that is already running finishes but schedules no other.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * 时钟类: once started, calls its listener on the UI thread every interval milliseconds until
 * stopped.
 */
public class StepController {

	public interface TickListener {
		int dispatch(StepController objSource, int nTagNumber);
	}

	// 时钟周期 (ms)
	public int interval = 1000;
	private TickListener listener;
	private int listenerTag;
	private boolean running;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			TickListener objListener;
			int nTag;
			synchronized (StepController.this) {
				objListener = listener;
				nTag = listenerTag;
			}
			if (objListener != null) {
				objListener.dispatch(StepController.this, nTag);
			}
			// the listener may have stopped the clock
			if (running) {
				// interval is read at every repost, so a change to it takes effect from the next
				// tick.
				handler.postDelayed(tick, interval);
			}
		}
	};

	public void setTickListener(TickListener objListener, int nTagNumber) {
		synchronized (this) {
			listener = objListener;
			listenerTag = nTagNumber;
		}
	}

	// 开始
	public void start() {
		// Removing any pending tick first means a second start call restarts the wait instead of
		// running two chains of ticks side by side.
		handler.removeCallbacks(tick);
		running = true;
		handler.postDelayed(tick, interval);
	}

	// 停止
	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}
}
