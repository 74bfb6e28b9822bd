package app.ui;

/**
 * Another name of the window base class rg_anzh5mbtbschk, with the English names its windows call.
 */
public class StatusBarActivity extends rg_anzh5mbtbschk {

	public void goBack() {
		rg_n13845();
	}

	public void setStatusBarColor(int color) {
		rg_n13807(color);
	}
}
