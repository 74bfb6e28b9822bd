package app.ui;

/**
 * Another name of the window base class, as an ActivityLauncher (its window hands itself to
 * MediaPicker).
 */
public class Android5BaseWindow extends ActivityLauncher {
}
