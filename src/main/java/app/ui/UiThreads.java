package app.ui;

/**
 * Another name of UiThread.
 */
public class UiThreads extends UiThread {
}
