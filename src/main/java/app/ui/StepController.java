package app.ui;

/**
 * The clock rg_shzhl under English names: ticks every interval milliseconds until stopped.
 */
public class StepController extends rg_shzhl {

	public interface TickListener {
		int dispatch(StepController objSource, int nTagNumber);
	}

	public int interval = 1000;

	public void setTickListener(final TickListener objListener, int nTagNumber) {
		rl_shzhl_n10872(new re_n10872() {
			@Override
			public int dispatch(rg_shzhl objSource, int nTagNumber) {
				return objListener.dispatch(StepController.this, nTagNumber);
			}
		}, nTagNumber);
	}

	public void start() {
		rg_n10873 = interval;
		rg_n10879();
	}

	public void stop() {
		rg_n10880();
	}
}
