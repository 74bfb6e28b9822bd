/*
 * Drives the app's activities under Robolectric from a list of text steps, acting both as the user
 * and as the host device. run reads the steps and builds the first activity from any leading
 * extra: steps. For each step it calls play, lets the main looper advance through settle, and
 * prints the visible state with show. The Window stack is the shared state: its head is always the
 * foreground activity, and follow pushes the activities that head starts and pops the ones that
 * finish, handing each result to the window below. find, roots and rank decide which view a step
 * names, with dialogs and popups searched before the window.
 */
package app.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start driver of run.sh: plays the host's part only. It starts the launcher window (or the named
 * one) under Robolectric, plays the steps as a user's taps and typing, follows the windows the app
 * starts, hands results back when one closes, and prints the foreground window and its texts after
 * each step. Run by run.sh, not by the test suite (its name doesn't end in Test).
 *
 * Steps: tap:ID-or-TEXT  type:ID=TEXT  row:ID:INDEX  longrow:ID:INDEX  day:MONTH:N  swipe:ID:left|right
 * photo:PATH  back  wait:MS  notify  shot
 * and, before the first of them, extra:KEY=VALUE (VALUE as i:5, b:true or text) for the started window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = app.location.HostGeocoder.class, qualifiers = "zh-rCN-w360dp-h800dp")
public class Driver {

	/**
	 * One activity on the stack, with the request code it was started with; a negative code means
	 * follow sends no result back when it closes.
	 */
	private static class Window {
		ActivityController<? extends Activity> controller;
		int requestCode;
		Window(ActivityController<? extends Activity> c, int code) { controller = c; requestCode = code; }
		Activity activity() { return controller.get(); }
	}

	/**
	 * The head is the foreground window, so peek and pop always act on the one the user sees.
	 */
	private final Deque<Window> stack = new ArrayDeque<>();
	/**
	 * How many of the application's shown toasts show has already printed, so each toast is
	 * reported once even though the list keeps growing.
	 */
	private int toastsShown;
	/**
	 * Counts shot steps so each screenshot gets its own numbered file.
	 */
	private int shots;
	private File photo; // what the album and the camera hand back (photo:PATH)
	/**
	 * The last URL reported for each WebView, keyed by identity; a view missing from the map has
	 * not yet had its load callbacks switched on.
	 */
	private final Map<WebView, String> pagesLoaded = new IdentityHashMap<>();

	@Test
	public void run() throws Exception {
		// Blank lines are dropped; with driver.steps unset or its file missing the list stays
		// empty, and the run only starts the window and prints it.
		List<String> steps = new ArrayList<>();
		String stepFile = System.getProperty("driver.steps");
		if (stepFile != null && new File(stepFile).exists()) {
			for (String s : Files.readAllLines(Paths.get(stepFile))) if (!s.isEmpty()) steps.add(s);
		}
		String window = System.getProperty("driver.window", "");
		Intent start = new Intent();
		// Only extra: steps at the head of the list go into the start intent; one after another
		// step reaches play and fails as an unknown step.
		while (!steps.isEmpty() && steps.get(0).startsWith("extra:")) {
			String kv = steps.remove(0).substring(6);
			// The key ends at the first '=', so the value may itself contain '='.
			int eq = kv.indexOf('=');
			putExtra(start, kv.substring(0, eq), kv.substring(eq + 1));
		}
		// Set before the window is built, so any date the activity reads during setup already uses
		// it.
		SystemClock.setCurrentTimeMillis(new java.util.Date().getTime()); // the device's clock: today
		Class<? extends Activity> cls = launcher(window);
		start.setClass(RuntimeEnvironment.getApplication(), cls);
		// Run before setup so code that reads the last known location or geocodes while starting
		// finds the position.
		hostPosition();
		System.out.println("\n== start " + cls.getName()); // on a line of its own, after JUnit's dot
		// setup takes the activity through create, start and resume; -1 means no result is
		// delivered when it closes.
		stack.push(new Window(Robolectric.buildActivity(cls, start).setup(), -1));
		// Repeated after setup so location listeners the activity registered while starting also
		// receive the fix.
		hostPosition();
		// settle also calls follow, so a window started during setup is already pushed before the
		// first show.
		settle(300);
		show("start");
		for (String step : steps) {
			System.out.println("== step " + step);
			// A failing step is printed and the run goes on, so later steps still play against
			// whatever window is on top.
			try {
				play(step);
			} catch (Exception e) {
				System.out.println("   ! " + e);
			}
			settle(300);
			show(step);
			// follow popped the last window, so there is no view left to find or show.
			if (stack.isEmpty()) { System.out.println("== the app has closed"); break; }
		}
		if (!stack.isEmpty()) screenshot(new File(System.getProperty("driver.png", "target/screen.png")));
	}

	/** The host's position and its address (Beijing, city code 010), and its device id, as a device would give them. */
	public static void hostPosition() {
		// The geocoder shadow's address list is cleared first, so repeated calls leave exactly one
		// entry.
		Address address = new Address(Locale.CHINA);
		address.setCountryName("中国");
		address.setAdminArea("北京市");
		address.setLocality("北京市");
		address.setSubLocality("东城区");
		address.setThoroughfare("东长安街");
		address.setSubThoroughfare("1号");
		address.setPostalCode("010");
		app.location.HostGeocoder.addresses.clear();
		app.location.HostGeocoder.addresses.add(address);
		// A GPS fix at 39.91, 116.40, stamped with the time of the call.
		Location where = new Location(LocationManager.GPS_PROVIDER);
		where.setLatitude(39.91);
		where.setLongitude(116.40);
		where.setTime(System.currentTimeMillis());
		// simulateLocation makes this the provider's last known location and sends it to listeners
		// that are registered.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(where);
		// The device id the app reads from TelephonyManager.
		shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
	}

	/**
	 * The prefix picks the type: i:5 stores int 5, b:true stores boolean true, anything else is a
	 * String; i: followed by a non-number throws NumberFormatException.
	 */
	private static void putExtra(Intent intent, String key, String value) {
		if (value.startsWith("i:")) intent.putExtra(key, Integer.parseInt(value.substring(2)));
		else if (value.startsWith("b:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
		else intent.putExtra(key, value);
	}

	/**
	 * Tries class names in order: the named window (a short name is tried under two package
	 * prefixes), then every manifest activity in document order, so with no name the first built
	 * manifest activity wins.
	 */
	@SuppressWarnings("unchecked")
	private Class<? extends Activity> launcher(String window) throws Exception {
		List<String> names = new ArrayList<>();
		if (!window.isEmpty()) names.add(window.contains(".") ? window : "app.xiong." + window);
		if (!window.isEmpty() && !window.contains(".")) names.add("qmjz.qmsoft.xiong." + window);
		// The path is relative, so the run must start from the project directory.
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		// Matches only when android:name is the first attribute after <activity.
		Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\"").matcher(manifest);
		while (m.find()) names.add(m.group(1));
		for (String n : names) {
			try {
				return (Class<? extends Activity>) Class.forName(n);
			} catch (ClassNotFoundException e) {
				System.out.println("   (" + n + " is not in the build yet)");
			}
		}
		throw new IllegalStateException("no window is in the build");
	}

	/**
	 * peek returns null on an empty stack, so callers check isEmpty first.
	 */
	private Activity top() { return stack.peek().activity(); }

	private void play(String step) throws Exception {
		// Splits at the first colon: row:list:3 gives verb row and arg list:3, and a step with no
		// colon is a bare verb with an empty arg.
		String arg = step.indexOf(':') >= 0 ? step.substring(step.indexOf(':') + 1) : "";
		String verb = step.indexOf(':') >= 0 ? step.substring(0, step.indexOf(':')) : step;
		switch (verb) {
		case "tap": {
			View v = find(arg);
			if (v == null) throw new IllegalArgumentException("no view " + arg);
			View c = v, row = v;
			// Climbs to the nearest clickable ancestor or list, keeping in row the child just
			// beneath it, so a label inside a list item resolves to the item view the list holds.
			while (!c.isClickable() && !(c instanceof AdapterView) && c.getParent() instanceof View) {
				row = c;
				c = (View) c.getParent();
			}
			// c != v keeps a tap on the list view itself out of this branch.
			if (c instanceof AdapterView && c != v) {
				// a row of a list or grid: the list reports the tap, as a touch on the row would
				AdapterView<?> list = (AdapterView<?>) c;
				int pos = list.getPositionForView(row);
				list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
			} else {
				// If the climb found nothing clickable, the view itself is clicked; performClick
				// ignores isEnabled, so a disabled target fails the step instead of running its
				// listener as a real touch never would.
				View target = c.isClickable() ? c : v;
				if (!target.isEnabled()) throw new IllegalStateException(arg + " is disabled");
				target.performClick();
			}
			break;
		}
		case "type": {
			// Splits at the first '=', so the typed text may contain '='; requestFocus runs first
			// so focus listeners fire as they would when the user taps into the box.
			int eq = arg.indexOf('=');
			View v = find(arg.substring(0, eq));
			if (!(v instanceof EditText)) throw new IllegalArgumentException("no text box " + arg.substring(0, eq));
			v.requestFocus();
			((EditText) v).setText(arg.substring(eq + 1));
			break;
		}
		case "row":
		case "longrow": {
			// The index follows the last colon and is an adapter position, not a count of visible
			// children.
			int colon = arg.lastIndexOf(':');
			View v = find(arg.substring(0, colon));
			// If the id names a container, the first list in its subtree, depth-first, is used.
			AdapterView<?> list = v instanceof AdapterView ? (AdapterView<?>) v : firstAdapterView(v);
			if (list == null) throw new IllegalArgumentException("no list " + arg);
			int pos = Integer.parseInt(arg.substring(colon + 1));
			// A visible row is found by subtracting the first visible position (position 12 with
			// 10 first visible is child 2); an off-screen row is built fresh from the adapter so
			// the listener still gets a view.
			View row = list.getChildAt(pos - list.getFirstVisiblePosition());
			if (row == null) row = list.getAdapter().getView(pos, null, list);
			if (verb.equals("row")) {
				list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
			} else if (list.getOnItemLongClickListener() != null) {
				list.getOnItemLongClickListener().onItemLongClick(list, row, pos, list.getAdapter().getItemId(pos));
			}
			break;
		}
		case "back":
			top().onBackPressed();
			break;
		case "wait":
			// wait:1000 advances the looper 1000 ms, on top of the 300 ms settle that follows
			// every step.
			settle(Long.parseLong(arg));
			break;
		case "notify": {
			NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			List<Notification> all = shadowOf(nm).getAllNotifications();
			if (all.isEmpty()) throw new IllegalStateException("no notification is posted");
			// The last one in the list is taken as the newest; sending its content intent acts as
			// the user tapping it, and one without a content intent fails the step.
			Notification n = all.get(all.size() - 1);
			System.out.println("   notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
			n.contentIntent.send();
			break;
		}
		case "day": {
			int colon = arg.lastIndexOf(':');
			boolean tapped = false;
			// Roots are tried dialog first, so a date picker in a dialog is found before a
			// calendar in the window beneath.
			for (View root : roots()) if (!tapped) tapped = tapDay(root, arg.substring(0, colon), Integer.parseInt(arg.substring(colon + 1)));
			if (!tapped) throw new IllegalArgumentException("no day " + arg);
			break;
		}
		case "swipe": {
			int colon = arg.lastIndexOf(':');
			View v = find(arg.substring(0, colon));
			if (v == null) throw new IllegalArgumentException("no view " + arg);
			// Any direction other than left swipes right.
			swipe(v, arg.substring(colon + 1).equals("left"));
			break;
		}
		case "photo":
			photo = new File(arg);
			if (!photo.isFile()) throw new IllegalArgumentException("no file " + arg);
			break;
		case "shot":
			String png = System.getProperty("driver.png", "target/screen.png");
			// With driver.png at target/screen.png this writes target/screen-1.png, then -2, and
			// so on.
			screenshot(new File(png.replaceAll("\\.png$", "") + "-" + (++shots) + ".png"));
			break;
		default:
			throw new IllegalArgumentException("unknown step " + step);
		}
	}

	/** Lets time pass on the main looper while the app's worker threads run, then follows windows. */
	private void settle(long ms) throws Exception {
		// Advances in 50 ms slices, one more than ms/50: settle(300) runs seven slices, 350 ms of
		// looper time.
		long step = 50;
		for (long t = 0; t <= ms; t += step) {
			// A real sleep gives the app's background threads time to post results before the
			// looper runs them.
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			// Pages and windows are handled after every slice, so a window started mid-wait gets
			// the remaining slices.
			if (!stack.isEmpty()) pages(top().getWindow().getDecorView());
			follow();
		}
	}

	private void follow() {
		// Repeats until a pass changes nothing, so a window that starts another and then finishes
		// is fully resolved in one call.
		boolean changed = true;
		while (changed && !stack.isEmpty()) {
			changed = false;
			// Each recorded start is consumed here, so it is handled only once.
			ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
			// Only intents naming a component become windows; the rest go to device.
			if (next != null && next.intent.getComponent() != null) {
				try {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
					// The current top is only paused, not stopped, before the new one is built.
					stack.peek().controller.pause();
					System.out.println("== window started: " + cls.getName() + " " + extras(next.intent));
					stack.push(new Window(Robolectric.buildActivity(cls, next.intent).setup(), next.requestCode));
				} catch (ClassNotFoundException e) {
					System.out.println("   ! window " + next.intent.getComponent().getClassName() + " is not in the build yet");
				}
				// Set even when the class is missing, so the next recorded intent is checked in
				// another pass.
				changed = true;
			} else if (next != null) {
				device(next);
			}
			// The result code and data are read from the shadow before the closing window is
			// destroyed.
			if (!stack.isEmpty() && top().isFinishing()) {
				Window closing = stack.pop();
				ShadowActivity sa = shadowOf(closing.activity());
				closing.controller.pause();
				System.out.println("== window closed: " + closing.activity().getClass().getName() + " result " + sa.getResultCode() + " " + extras(sa.getResultIntent()));
				if (!stack.isEmpty()) {
					// The result reaches the window below only if it asked for one, and before
					// that window resumes, as Android calls onActivityResult before onResume.
					if (closing.requestCode >= 0) shadowOf(top()).callOnActivityResult(closing.requestCode, sa.getResultCode(), sa.getResultIntent());
					stack.peek().controller.resume();
				}
				// Stopped and destroyed only after the new top has resumed.
				closing.controller.stop().destroy();
				changed = true;
			}
		}
	}

	/** The device's album and camera answer a request with the photo:PATH file, as they would. */
	private void device(ShadowActivity.IntentForResult request) {
		// Only ACTION_PICK and ACTION_IMAGE_CAPTURE are answered; any other implicit request gets
		// no result at all.
		String action = request.intent.getAction();
		boolean album = Intent.ACTION_PICK.equals(action);
		boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
		if (!album && !camera) return;
		if (photo == null) {
			System.out.println("   ! the " + (album ? "album" : "camera") + " has no picture: give photo:PATH first");
			// Without a photo the request still gets RESULT_CANCELED, so the app is not left
			// waiting.
			shadowOf(top()).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
			return;
		}
		Intent data = null;
		try {
			if (album) {
				// Album is registered under MediaStore's authority, so the app's query on the
				// returned Uri reads picked as its _data column; the id 1 in the Uri is never
				// looked at.
				Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
				Album.picked = photo.getAbsolutePath();
				data = new Intent().setData(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
			} else {
				// the camera writes through the content Uri it was handed, as a camera app does
				try (java.io.OutputStream out = top().getContentResolver().openOutputStream((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
					Files.copy(photo.toPath(), out);
				}
			}
		} catch (java.io.IOException e) {
			// The step fails and run prints the cause.
			throw new IllegalStateException(e);
		}
		System.out.println("   " + (album ? "album" : "camera") + " gives " + photo.getPath());
		// For the camera data stays null, so the app reads the picture from the Uri it supplied.
		shadowOf(top()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, data);
	}

	/** The device's picture library: the picked image, as its _data column. */
	public static class Album extends ContentProvider {
		/**
		 * Static so the provider instance Robolectric builds sees the path device sets; every
		 * query returns this one row, whatever the Uri, projection or selection.
		 */
		public static String picked;
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {picked});
			return cursor;
		}
		@Override public String getType(Uri uri) { return "image/*"; }
		/**
		 * Writes are refused: insert gives no Uri, and delete and update report zero rows.
		 */
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** A finger drawn across the view (left: to the next page), in small moves over a quarter second. */
	private static void swipe(View v, boolean left) {
		// Starts and ends 10% in from the edges at mid-height: on a 360-pixel-wide view a left
		// swipe runs from 324 to 36.
		float y = v.getHeight() / 2f, from = v.getWidth() * (left ? 0.9f : 0.1f), to = v.getWidth() * (left ? 0.1f : 0.9f);
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
		// Ten moves, each after 25 ms of looper time, all sharing the down time, give a steady 250
		// ms drag.
		for (int i = 1; i <= 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
	}

	/** Web pages: the host reports each requested page as loaded (there is no network here). */
	private void pages(View v) {
		if (v instanceof WebView) {
			WebView w = (WebView) v;
			ShadowWebView sw = shadowOf(w);
			String url = sw.getLastLoadedUrl();
			// The first time a WebView is seen, later loads are set to report start and finish,
			// and the page already loaded gets both callbacks by hand.
			if (!pagesLoaded.containsKey(w)) {
				sw.performSuccessfulPageLoadClientCallbacks(); // from now on each load reports start and finish
				if (url != null && sw.getWebViewClient() != null) {
					sw.getWebViewClient().onPageStarted(w, url, null);
					sw.getWebViewClient().onPageFinished(w, url);
				}
			}
			// A new URL enters the WebView's history once; the map then records it so the next
			// slice does not repeat it.
			if (url != null && !url.equals(pagesLoaded.get(w))) {
				sw.pushEntryToHistory(url);
				System.out.println("   page loaded: " + url);
			}
			pagesLoaded.put(w, url);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pages(((ViewGroup) v).getChildAt(i));
		}
	}

	/**
	 * Formats extras as {k=v k2=v2}, in the bundle's key order; no intent or no bundle gives an
	 * empty string.
	 */
	private static String extras(Intent intent) {
		if (intent == null || intent.getExtras() == null) return "";
		StringBuilder sb = new StringBuilder("{");
		for (String k : intent.getExtras().keySet()) sb.append(k).append('=').append(intent.getExtras().get(k)).append(' ');
		return sb.toString().trim() + "}";
	}

	/** The view that a user sees on top: a showing dialog, then a showing popup, then the window. */
	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		Dialog d = ShadowDialog.getLatestDialog();
		// Only the latest dialog and popup count, and only if they belong to the top window, so
		// one left showing by a window below is ignored.
		if (d != null && d.isShowing() && d.getWindow() != null && !stack.isEmpty() && owner(d.getContext()) == top()) roots.add(d.getWindow().getDecorView());
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (p != null && p.isShowing() && p.getContentView() != null && !stack.isEmpty() && owner(p.getContentView().getContext()) == top()) roots.add(p.getContentView());
		// Order matters: find and tapDay stop at the first root that matches, and show labels all
		// but the last as on top.
		if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
		return roots;
	}

	/** The window a dialog belongs to (a closed window's dialogs are gone with it). */
	private static Context owner(Context c) {
		while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
		// Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached;
		// callers compare the result with top by identity.
		return c;
	}

	/** The view with that id name, or showing that text (dialogs and popups first; see rank). */
	private View find(String key) {
		// Within a root the lowest rank wins, the first found on ties; a later root is searched
		// only when an earlier one has no match, so a dialog's button hides a same-named button in
		// the window beneath.
		for (View root : roots()) {
			List<View> found = new ArrayList<>();
			find(root, key, found);
			View best = null;
			for (View v : found) if (best == null || rank(v, key) < rank(best, key)) best = v;
			if (best != null) return best;
		}
		return null;
	}

	private static void find(View v, String key, List<View> found) {
		// A view that is INVISIBLE or GONE hides its whole subtree.
		if (!shown(v)) return;
		// An id match is checked first; a text must equal the whole text, and a view of zero width
		// is skipped as not laid out.
		if (v.getId() != View.NO_ID && key.equals(idName(v))) found.add(v);
		else if (v instanceof TextView && key.contentEquals(((TextView) v).getText()) && v.getWidth() > 0) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, found);
		}
	}

	private static String idName(View v) {
		try {
			// Only the entry name is compared, so tap:save matches a save id from any package.
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null; // an id that isn't a resource
		}
	}

	/** Which of the views showing a text a finger is after: the id's view, a button or a list row, another view that takes taps, a label. */
	private static int rank(View v, String key) {
		if (key.equals(idName(v))) return 0;
		if (v instanceof android.widget.Button) return 1;
		// Climbs while the parent has no click listener; reaching an AdapterView means the text
		// sits in a list row, which ranks with buttons. A Button showing the text ranks 1, a
		// clickable plain text 2, a bare label 3.
		for (View c = v; c.getParent() instanceof View && !((View) c.getParent()).hasOnClickListeners(); c = (View) c.getParent()) {
			if (c.getParent() instanceof AdapterView) return 1;
		}
		return v.hasOnClickListeners() ? 2 : 3;
	}

	/**
	 * Depth-first in child order; hidden lists are not skipped.
	 */
	private static AdapterView<?> firstAdapterView(View v) {
		if (v instanceof AdapterView) return (AdapterView<?>) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				AdapterView<?> a = firstAdapterView(((ViewGroup) v).getChildAt(i));
				if (a != null) return a;
			}
		}
		return null;
	}

	/** Taps a day of a calendar's month view, as a touch on it would (the month as its title names it). */
	private static boolean tapDay(View view, String month, int day) {
		// Matched by simple class name, since the platform's calendar month view is not public
		// API.
		if (view.getClass().getSimpleName().equals("SimpleMonthView")) {
			// Virtual ids are day numbers here, as performAction below uses day, so node 1's
			// description is matched against MONTH; day:MONTH:15 then clicks virtual node 15.
			CharSequence title = view.getAccessibilityNodeProvider().createAccessibilityNodeInfo(1).getContentDescription();
			if (title != null && title.toString().contains(month)) {
				view.getAccessibilityNodeProvider().performAction(day, android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null);
				return true;
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tapDay(((ViewGroup) view).getChildAt(i), month, day)) return true;
		}
		return false;
	}

	/**
	 * INVISIBLE and GONE both count as not shown; a parent's visibility is not looked at here.
	 */
	private static boolean shown(View v) { return v.getVisibility() == View.VISIBLE; }

	/**
	 * Prints the top window's class, then each root's texts, the window's own coming last, and
	 * then any toasts shown since the previous call.
	 */
	private void show(String step) {
		if (stack.isEmpty()) return;
		System.out.println("-- window: " + top().getClass().getName());
		List<View> roots = roots();
		for (int i = 0; i < roots.size(); i++) {
			List<String> texts = new ArrayList<>();
			texts(roots.get(i), texts);
			String what = i == roots.size() - 1 ? "texts" : "on top";
			System.out.println("   " + what + ": " + String.join(" | ", texts));
		}
		List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsShown < toasts.size(); toastsShown++) {
			// A toast's text is read from its shadow's text field by reflection.
			System.out.println("   toast: " + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toasts.get(toastsShown)), "text"));
		}
	}

	private static void texts(View v, List<String> out) {
		if (!shown(v)) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			// Trimmed, with newlines flattened so each text stays on one output line; an empty
			// EditText shows its hint in brackets.
			if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
			else if (v instanceof EditText && ((EditText) v).getHint() != null) out.add("[" + ((EditText) v).getHint() + "]");
		}
		// A CompoundButton is also a TextView, so its state is printed right after its label.
		if (v instanceof android.widget.CompoundButton) out.add(((android.widget.CompoundButton) v).isChecked() ? "[on]" : "[off]");
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
		}
	}

	private void screenshot(File out) throws Exception {
		View root = top().getWindow().getDecorView();
		// A window never laid out has zero size, so 480 by 800 is used instead.
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// White first, so transparent parts of the view do not stay transparent in the PNG.
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		// Dialog and popup roots are drawn on top at the canvas origin, not where they would sit
		// on screen.
		for (View r : roots()) if (r != root) r.draw(canvas);
		out.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("== screen saved to " + out.getPath());
	}
}
