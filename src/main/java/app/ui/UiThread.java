/*
 * Static access to the UI thread and the running Application. sGetApp reads the Application
 * reflectively and returns null on any failure. sRunOnUiThread either runs a task inline or posts
 * it to the main looper. showMessage uses both to show a toast from any thread.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The UI thread and the running Application. sGetApp finds the current Application through
 * ActivityThread, so it works from a window, a receiver or a worker thread alike.
 */
public class UiThread {

	private static final DataCache globalDataCache = new DataCache();

	public static Context sGetApp() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}

	public static Resources getResources() {
		return sGetApp().getResources();
	}

	public static DataCache sGetGlobalDataCache() {
		return globalDataCache;
	}

	public static boolean sIsUiThread() {
		// The main looper is compared by identity; a thread that has never prepared a looper gets
		// null from myLooper and so counts as not the UI thread.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	// On the UI thread the runnable runs at once, from other threads it is posted.
	public static void sRunOnUiThread(Runnable runnable) {
		if (sIsUiThread()) {
			runnable.run();
		} else {
			// A new Handler on the main looper is made for each call; posted tasks run in the
			// order they were posted.
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public static void showMessage(final String text, final boolean bLong) {
		sRunOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sGetApp(), text, bLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}
}
