package hsh.Java.jb;

/**
 * 线程类: 启动后在新线程里触发事件 re_n45389, 带着设定的标签和两个参数
 * (事件里的联网、数据库操作不占界面线程; 控件、对话框和提示会自己交给界面线程).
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
		}).start();
	}
}
