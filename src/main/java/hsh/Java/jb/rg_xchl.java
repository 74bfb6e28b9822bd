package hsh.Java.jb;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程类: 启动后由新线程把两个参数交回界面线程, 事件 re_n45389 带着设定的标签处理它们
 * (处理中会弹对话框、改界面, 所以事件在界面线程上执行).
 */
public class rg_xchl {

	public interface re_n45389 {
		int dispatch(rg_xchl objSource, int nTagNumber, Object arg1, Object arg2);
	}

	private re_n45389 m_objListener;
	private int m_nListenerTag;

	public void rl_xchl_n45389(re_n45389 objListener, int nTagNumber) {
		synchronized(this) {
			m_objListener = objListener;
			m_nListenerTag = nTagNumber;
		}
	}

	// 启动线程
	public void rg_n45386(final Object arg1, final Object arg2) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						re_n45389 objListener;
						int nTagNumber;
						synchronized(rg_xchl.this) {
							objListener = m_objListener;
							nTagNumber = m_nListenerTag;
						}
						if (objListener != null) {
							objListener.dispatch(rg_xchl.this, nTagNumber, arg1, arg2);
						}
					}
				});
			}
		}).start();
	}
}
