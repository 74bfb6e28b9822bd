/*
 * Holds the shared sentinel -1 that event dispatch starts each tag from.
 */
package app.webview;

public class WebViewConstants {
    public static final int NONE = -1;
}
