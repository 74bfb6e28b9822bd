/*
 * Static setters, each forwarding one argument unchanged to the matching method of the imported
 * SDK's WebSettings; the settings argument must not be null.
 */
package app.webview;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Static pass-throughs to the X5 WebSettings setters; they change only the settings object passed in.
 */
public class WebSettingsHelper {
    public static void setJavaScriptEnabled(WebSettings settings, boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public static void setDomStorageEnabled(WebSettings settings, boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public static void setUseWideViewPort(WebSettings settings, boolean use) {
        settings.setUseWideViewPort(use);
    }

    /**
     * -1 is WebSettings.LOAD_DEFAULT.
     */
    public static void setCacheMode(WebSettings settings, int mode) {
        // Values are the WebSettings cache mode constants and are passed on without a check.
        settings.setCacheMode(mode);
    }

    public static void setLoadWithOverviewMode(WebSettings settings, boolean overview) {
        // Overview mode zooms the page out to fit its width and is normally paired with
        // setUseWideViewPort(true).
        settings.setLoadWithOverviewMode(overview);
    }

    public static void setSupportZoom(WebSettings settings, boolean support) {
        settings.setSupportZoom(support);
    }

    public static void setBuiltInZoomControls(WebSettings settings, boolean enabled) {
        // Pinch zoom needs setSupportZoom(true) as well as built-in zoom controls;
        // setDisplayZoomControls only decides whether the on-screen zoom buttons are shown.
        settings.setBuiltInZoomControls(enabled);
    }

    public static void setDisplayZoomControls(WebSettings settings, boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public static void setAllowFileAccess(WebSettings settings, boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public static void setDefaultTextEncodingName(WebSettings settings, String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }
}
