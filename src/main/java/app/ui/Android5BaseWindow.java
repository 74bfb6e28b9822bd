package app.ui;

/**
 * Another name of the window base class, as an ActivityLauncher (its window hands itself to
 * MediaPicker), with the English names its window calls.
 */
public class Android5BaseWindow extends ActivityLauncher {

	public void showMessage(String text) {
		rg_n13872(text);
	}
}
