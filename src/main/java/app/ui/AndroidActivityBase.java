package app.ui;

/**
 * Another name of the window base class AndroidWindow.
 */
public class AndroidActivityBase extends AndroidWindow {
}
