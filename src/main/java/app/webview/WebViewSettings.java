package app.webview;

/**
 * The same setters as WebSettingsHelper under the name WeatherActivity uses.
 */
public class WebViewSettings extends WebSettingsHelper {
}
