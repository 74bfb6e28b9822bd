/*
 * Robolectric test of the weather window. The X5 WebView wraps a platform WebView, reached through
 * getView, whose shadow records the loaded address and the WebViewClient that the window set.
 * Calling onPageFinished on that client by hand plays the end of the load.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.tencent.smtt.sdk.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

	// The weather page loads in the X5 view under a loading dialog, which closes when the page finishes
	@Test
	public void loadsWeatherPageAndClosesDialogWhenPageFinishes() {
		WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, MemoListActivityTest.start(WeatherActivity.class, null)).setup().get();
		WebView x5 = weather.findViewById(R.id.rg_n14310);
		// The cast only holds if the X5 view is backed by the system WebView in this test
		// environment.
		android.webkit.WebView host = (android.webkit.WebView) x5.getView();
		ShadowWebView shadow = shadowOf(host);
		assertEquals("https://m.tianqi.com/", shadow.getLastLoadedUrl());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// While loading, the view is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, x5.getVisibility());

		shadow.getWebViewClient().onPageFinished(host, "https://m.tianqi.com/");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, x5.getVisibility());
	}
}
