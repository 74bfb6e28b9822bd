package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * 时钟类: once started, calls its listener on the UI thread every rg_n10873 milliseconds until
 * stopped.
 */
public class rg_shzhl {

	public interface re_n10872 {
		int dispatch(rg_shzhl objSource, int nTagNumber);
	}

	// 时钟周期 (ms)
	public int rg_n10873 = 1000;
	private re_n10872 listener;
	private int listenerTag;
	private boolean running;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			re_n10872 objListener;
			int nTag;
			synchronized (rg_shzhl.this) {
				objListener = listener;
				nTag = listenerTag;
			}
			if (objListener != null) {
				objListener.dispatch(rg_shzhl.this, nTag);
			}
			// the listener may have stopped the clock
			if (running) {
				handler.postDelayed(tick, rg_n10873);
			}
		}
	};

	public void rl_shzhl_n10872(re_n10872 objListener, int nTagNumber) {
		synchronized (this) {
			listener = objListener;
			listenerTag = nTagNumber;
		}
	}

	// 开始
	public void rg_n10879() {
		handler.removeCallbacks(tick);
		running = true;
		handler.postDelayed(tick, rg_n10873);
	}

	// 停止
	public void rg_n10880() {
		running = false;
		handler.removeCallbacks(tick);
	}
}
