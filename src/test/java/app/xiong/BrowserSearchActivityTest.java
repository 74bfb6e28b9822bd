/*
 * Opens BrowserSearchActivity and reaches the platform WebView behind its SDK WebView wrapper
 * through getView, so Robolectric's ShadowWebView records each load. Every load is pushed into the
 * shadow's history by hand, and the back-press checks rely on those three entries. The
 * page-finished callbacks are also fired by hand, after which the loading dialog is expected to be
 * closed.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import com.tencent.smtt.sdk.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserSearchActivityTest {

	// The typed address loads with http:// added, refresh loads the field again, back walks the history then closes
	@Test
	public void loadsTypedAddressRefreshesAndGoesBackThroughHistory() {
		BrowserSearchActivity browser = Robolectric.buildActivity(BrowserSearchActivity.class, MemoListActivityTest.start(BrowserSearchActivity.class, null)).setup().get();
		android.webkit.WebView host = (android.webkit.WebView) ((WebView) browser.findViewById(R.id.rg_n14333)).getView();
		ShadowWebView shadow = shadowOf(host);
		EditText address = browser.findViewById(R.id.rg_n14332);
		// The activity loads its default start page on creation and shows a dialog while that load
		// runs.
		assertEquals("http://m.baidu.com", shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl());  // 宿主的网页历史
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Fires the page-finished callbacks, the step that lets the dialog be closed by the later
		// check.
		shadow.performSuccessfulPageLoadClientCallbacks();
		address.setText("example.com/news");
		browser.findViewById(R.id.rg_n14327).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://example.com/news", shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
		assertEquals("http://example.com/news", address.getText().toString());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());

		address.setText("https://example.org/");
		browser.findViewById(R.id.rg_n14327).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://example.org/", shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl());

		// 返回键先沿网页历史后退，没有历史时关闭窗口
		browser.onBackPressed();
		assertEquals("http://example.com/news", host.getUrl());
		browser.onBackPressed();
		assertEquals("http://m.baidu.com", host.getUrl());
		// Two back presses walk from the third history entry to the first, and the window stays
		// open while history remains.
		assertTrue(!browser.isFinishing());
		browser.onBackPressed();
		// With no history left, the third back press finishes the activity.
		assertTrue(browser.isFinishing());
	}
}
