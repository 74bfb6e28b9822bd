package app.ui;

/**
 * Another name of the window base class rg_anzh5mbtbschk, with the English names its windows call.
 */
public class AndroidActivityBase extends rg_anzh5mbtbschk {

	public void closeActivity() {
		rg_n13845();
	}
}
