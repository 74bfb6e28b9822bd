/*
 * Checks WebViewControl through the system WebView it wraps. One test loads a URL and expects the
 * page-finished listener to get that URL. The other calls the web chrome client's file chooser
 * directly and expects the file the listener passes to receiveFile to reach the page's callback.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewControlTest {
	@Test
	public void loadsTheUrlAndReportsThePageFinished() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WebViewControl webView = WebViewControl.sNewInstance(activity);
		final String[] finished = new String[1];
		webView.setPageFinishListener(new WebViewControl.PageFinishListener() {
			@Override
			public int dispatch(WebViewControl objControl, int nTagNumber, String url) {
				finished[0] = url;
				return 0;
			}
		}, 0);
		// 没有 X5 内核时 X5 的 WebView 包着系统 WebView，由宿主完成加载
		ShadowWebView host = shadowOf((android.webkit.WebView) webView.GetWebView().getView());
		// Has to be set before loadUrl, so that the load runs the client's start and finish
		// callbacks.
		host.performSuccessfulPageLoadClientCallbacks();

		webView.loadUrl("https://m.tianqi.com/");
		// Runs any finish callback that was posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("https://m.tianqi.com/", host.getLastLoadedUrl());
		assertEquals("https://m.tianqi.com/", finished[0]);
	}

	// 网页的文件选择框：监听器收到请求，交还的文件到达网页
	@Test
	public void handsTheChosenFileToThePage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WebViewControl webView = WebViewControl.sNewInstance(activity);
		final Uri file = Uri.parse("file:///sdcard/a.jpg");
		webView.setFileChooserListener(new WebViewControl.FileChooserListener() {
			@Override
			public int dispatch(WebViewControl objControl, int nTagNumber) {
				// The listener answers during the call, so the file reaches the callback before
				// onShowFileChooser returns.
				objControl.receiveFile(file);
				return 0;
			}
		}, 0);
		final Uri[][] got = new Uri[1][];
		android.webkit.WebView host = (android.webkit.WebView) webView.GetWebView().getView();
		// Calls the chrome client the control installed on the host view, as a page asking for a
		// file would.
		shadowOf(host).getWebChromeClient().onShowFileChooser(host, new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				got[0] = value;
			}
		}, null);
		// The page gets an array whose first element is the chosen file.
		assertEquals(file, got[0][0]);
	}
}
