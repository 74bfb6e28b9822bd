package hsh.Java.jb;

/**
 * The English name of the worker thread rg_xchl.
 */
public class SocketClient extends rg_xchl {

	public interface Dispatcher {
		int dispatch(SocketClient objSource, int nTagNumber, Object arg1, Object arg2);
	}

	public void setDispatcher(final Dispatcher objDispatcher, int nTagNumber) {
		rl_xchl_n45389(new re_n45389() {
			@Override
			public int dispatch(rg_xchl objSource, int nTagNumber, Object arg1, Object arg2) {
				return objDispatcher.dispatch(SocketClient.this, nTagNumber, arg1, arg2);
			}
		}, nTagNumber);
	}

	public void execute(Object arg1, Object arg2) {
		rg_n45386(arg1, arg2);
	}
}
