/*
 * Runs the stored Dispatcher on a new thread for each execute call, passing this object, the tag
 * and the two arguments. The listener and tag are read under the object lock when the new thread
 * starts, not when execute is called. A setDispatcher call made in between is therefore the one
 * that runs. With no dispatcher set, the thread ends without doing anything.
 */
package hsh.Java.jb;

/**
 * 线程类: 启动后在新线程里调用 Dispatcher, 带着设定的标签和两个参数
 * (事件里的联网、数据库操作不占界面线程; 控件、对话框和提示会自己交给界面线程).
 */
public class WorkerThread {

	public interface Dispatcher {
		int dispatch(WorkerThread objSource, int nTagNumber, Object arg1, Object arg2);
	}

	private Dispatcher m_objListener;
	private int m_nListenerTag;

	public void setDispatcher(Dispatcher objListener, int nTagNumber) {
		synchronized(this) {
			m_objListener = objListener;
			m_nListenerTag = nTagNumber;
		}
	}

	// 启动线程
	public void execute(final Object arg1, final Object arg2) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Dispatcher objListener;
				int nTagNumber;
				synchronized(WorkerThread.this) {
					objListener = m_objListener;
					nTagNumber = m_nListenerTag;
				}
				if (objListener != null) {
					objListener.dispatch(WorkerThread.this, nTagNumber, arg1, arg2);
				}
			}
		}).start();
	}
}
