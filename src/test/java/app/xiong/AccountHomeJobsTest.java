/*
 * Plays the home window's jobs through its views: the bookkeeping reminder notification, location
 * and weather, the eight-item menu, tabs with back-twice exit, the 记账 and 我的资产 pages, the rows
 * that open other windows, and refresh on resume. home() waits past the splash, and seedRecords
 * puts two records dated today into qm_srzc so the month totals have known values. HostGeocoder is
 * installed as a shadow through @Config, and started() reduces the next started activity to its
 * simple class name.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import lecho.lib.hellocharts.view.PieChartView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.WeatherServer;

/** The home window's jobs, played through its views as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = app.location.HostGeocoder.class)
public class AccountHomeJobsTest {

	/**
	 * Computed once when the class loads, with Locale.US for plain digits. The seeded rows then
	 * fall in the current month and day that the pages summarise.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

	/**
	 * Kept in a field so the resume test can pause and resume the same activity.
	 */
	private ActivityController<AccountHomeActivity> controller;

	/** Starts the home window and lets the 5-second splash run out. */
	private AccountHomeActivity home() {
		controller = Robolectric.buildActivity(AccountHomeActivity.class).setup();
		// Six seconds is past the five-second countdown, so the splash is gone and the home views
		// are live.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		return controller.get();
	}

	/** One income of 100 into 储蓄卡 and one expense of 12 (交通, remark 午饭, encrypted) from 现金, today. */
	private static void seedRecords() {
		AppDatabase db = new AppDatabase();
		// initDatabase makes sure the tables exist even when no activity has been started yet.
		db.initDatabase();
		String cols = "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5) values";
		// Both inserts go in one executeSql call, joined by a newline. The second row's remark in
		// bz1 is stored encrypted, and the 记账 page is expected to show it decrypted as 午饭.
		assertEquals("OK", db.executeSql(cols + "('1','99999999999','0','001','002','" + TODAY + "',100,'001','','','','','','','')\n"
				+ cols + "('2','99999999999','1','102','001','" + TODAY + "',12,'001','','','" + new DateFileUtil().encrypt("午饭") + "','','','','')"));
	}

	private static String text(AccountHomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private static AdapterView<?> list(AccountHomeActivity home, int id) {
		return (AdapterView<?>) home.findViewById(id);
	}

	private static String started(AccountHomeActivity home) {
		Intent next = shadowOf(home).getNextStartedActivity();
		// Strips everything up to the last dot, so app.xiong.ReportActivity becomes
		// ReportActivity. It returns null when nothing was started, which tells the caller the
		// click switched a page instead.
		return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	// With setting 101 the reminder is posted; tapping it opens the entry window; without 101 none is posted
	@Test
	public void reminderNotificationOpensEntryWindow() throws Exception {
		AccountHomeActivity home = home();
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		// With the seeded setting 101 in place, starting the window posts exactly one
		// notification.
		assertEquals(1, posted.size());
		assertEquals("记账时间到了，赶紧来记录一下吧！", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

		// Sending the contentIntent delivers the PendingIntent. The idle lets the start happen
		// before the next started activity is read.
		posted.get(0).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(AccountSelectActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("99999999999", next.getStringExtra("手机号"));

		nm.cancelAll();
		// Blanking csmc of setting 101 turns the reminder off. cancelAll beforehand makes the
		// count reflect only the new start, which posts none.
		new AppDatabase().executeSql("update qm_csxx set csmc='' where name='99999999999' and csdm='101'");
		Robolectric.buildActivity(AccountHomeActivity.class).setup();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	// The host position (Beijing, 010) → the weather stand-in → "晴 25℃ 东风≤3" and the street on the home card
	@Test
	public void locationBringsWeatherLine() throws Exception {
		WeatherServer weather = new WeatherServer(0);
		weather.start();
		// Set before the activity is built, so the weather request goes to the local WeatherServer
		// on its chosen port.
		System.setProperty("weather.base", "http://127.0.0.1:" + weather.port());
		try {
			// the device's position and address, as the start driver gives them
			app.driver.Driver.hostPosition();
			AccountHomeActivity home = Robolectric.buildActivity(AccountHomeActivity.class).setup().get();
			app.driver.Driver.hostPosition();
			// the weather call runs on the worker thread: wait for the app's "天气 温度℃ 风向风力" line
			for (int i = 0; i < 100 && !text(home, R.id.rg_n23677).contains("℃ "); i++) {
				// Each round sleeps 50 ms and runs 50 ms of looper time, for up to 100 rounds,
				// about 5 s. It stops once the text holds "℃ ", which only the finished weather
				// line has.
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
			assertEquals("晴 25℃ 东风≤3", text(home, R.id.rg_n23677));
			assertEquals("东长安街 1号", text(home, R.id.rg_n23678));
		} finally {
			weather.stop();
			System.clearProperty("weather.base");
			// HostGeocoder.addresses is static, so it is cleared here or later tests would see the
			// addresses left from this one.
			app.location.HostGeocoder.addresses.clear();
		}
	}

	// The 8 menu items open their page or window
	@Test
	public void menuGridOpensPagesAndWindows() {
		AccountHomeActivity home = home();
		AdapterView<?> menu = list(home, R.id.rg_n23684);
		assertEquals(8, menu.getAdapter().getCount());
		StringBuilder opened = new StringBuilder();
		// Each item either starts a window, recorded by class name, or switches the page in place,
		// recorded by the header title. 记账, 我的资产 and 我的 are the in-place pages.
		for (int i = 0; i < 8; i++) {
			menu.performItemClick(null, i, i);
			String window = started(home);
			opened.append(window != null ? window : text(home, R.id.rg_n23590)).append(' ');
		}
		assertEquals("记账 ReportActivity 我的资产 MemoListActivity BrowserSearchActivity 我的 WeatherActivity SettingsActivity ",
				opened.toString());
	}

	// Tabs switch the pages, the header and back return home, back twice on home closes the window
	@Test
	public void tabsHeaderAndBackTwiceToExit() {
		AccountHomeActivity home = home();
		home.findViewById(R.id.rg_n23689).performClick();
		assertEquals("记账", text(home, R.id.rg_n23590));
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23644).getVisibility());
		home.findViewById(R.id.rg_n23692).performClick();
		assertEquals("我的资产", text(home, R.id.rg_n23590));
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23594).getVisibility());
		home.findViewById(R.id.rg_n23695).performClick();
		assertEquals("我的", text(home, R.id.rg_n23590));
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23612).getVisibility());

		home.findViewById(R.id.rg_n23588).performClick(); // header back
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23671).getVisibility());
		// Header back returns to the home page and hides rg_n23685.
		assertEquals(View.GONE, home.findViewById(R.id.rg_n23685).getVisibility());
		home.findViewById(R.id.rg_n23695).performClick();
		home.findViewById(R.id.rg_n23686).performClick(); // tab 首页
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23671).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.rg_n23612).getVisibility());

		home.findViewById(R.id.rg_n23689).performClick();
		home.onBackPressed();
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23671).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.rg_n23644).getVisibility());

		// The first back on the home page only posts the 再按一次退出 toast, and the idle lets it show.
		// A second back then finishes the window.
		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	// 记账 page: month totals, the day with its entries (remark decrypted), expense categories and pie; an entry opens the bill detail
	@Test
	public void bookkeepingPageShowsMonthAndOpensBillDetail() {
		seedRecords();
		AccountHomeActivity home = home();
		home.findViewById(R.id.rg_n23689).performClick();
		// The month shows income 100, expense 12, and balance 100 - 12 = 88.00.
		assertEquals("100.00", text(home, R.id.rg_n23648));
		assertEquals("12.00", text(home, R.id.rg_n23651));
		assertEquals("88.00", text(home, R.id.rg_n23655));

		AdapterView<?> days = list(home, R.id.rg_n23658);
		// Three items: a day row ending with that day's income 100.00 and expense 12.00, followed
		// by the day's two entries.
		assertEquals(3, days.getAdapter().getCount());
		assertTrue(String.valueOf(days.getAdapter().getItem(0)).endsWith("\n100.00\n12.00\n0\n0"));
		String entry = String.valueOf(days.getAdapter().getItem(1));
		// Entry fields are joined by newlines: category, member with account and decrypted remark,
		// signed amount, category code 102 and record id 2. This exact string is later handed to
		// BillDetailActivity.
		assertEquals("交通\n我 (现金) 午饭\n-12.00\n102\n2", entry);

		AdapterView<?> categories = list(home, R.id.rg_n23670);
		assertEquals(1, categories.getAdapter().getCount());
		// Only expense categories are listed, so there is a single 交通 row of 12.
		assertTrue(String.valueOf(categories.getAdapter().getItem(0)).startsWith("交通\n12"));
		PieChartView pie = home.findViewById(R.id.rg_n23669);
		assertEquals(1, pie.getPieChartData().getValues().size());
		// The pie has one slice and shows the expense total in its centre.
		assertEquals("12.00", pie.getPieChartData().getCenterText1());

		days.performItemClick(null, 1, 1);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(qmjz.qmsoft.xiong.BillDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(entry, next.getStringExtra("单据来源数据"));
	}

	// 我的资产 page: balance per account, assets/liabilities/net worth; an account opens its detail
	@Test
	public void assetsPageShowsBalancesAndOpensAccountDetail() {
		seedRecords();
		AccountHomeActivity home = home();
		home.findViewById(R.id.rg_n23692).performClick();
		// Assets are 100, liabilities are 12 because 现金 went to -12, and net worth is 100 - 12 =
		// 88.00 across 5 accounts.
		assertEquals("100.00", text(home, R.id.rg_n23598));
		assertEquals("12.00", text(home, R.id.rg_n23601));
		assertEquals("88.00", text(home, R.id.rg_n23605));
		assertEquals("全部账户(5)", text(home, R.id.rg_n23608));

		AdapterView<?> accounts = list(home, R.id.rg_n23611);
		assertEquals(5, accounts.getAdapter().getCount());
		String cash = String.valueOf(accounts.getAdapter().getItem(0));
		// Account rows are name, blank line, balance and code. 现金, account 001, is at -12.00
		// because the expense was drawn from it.
		assertTrue(cash, cash.startsWith("现金\n\n-12.00\n001\n"));
		assertTrue(String.valueOf(accounts.getAdapter().getItem(1)).startsWith("储蓄卡\n\n100.00\n002\n"));

		accounts.performItemClick(null, 0, 0);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(qmjz.qmsoft.xiong.AccountDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail window gets 资产明细类别 3 and the tapped row's full text.
		assertEquals("3", next.getStringExtra("资产明细类别"));
		assertEquals(cash, next.getStringExtra("资产明细内容"));
	}

	// 我的 page rows and header, 记账 page rows
	@Test
	public void rowsOpenAboutSettingsMemoFlowAndReport() {
		AccountHomeActivity home = home();
		// On the home page the header button opens About. On the 我的 page the same button opens
		// MemoListActivity, as checked further down.
		home.findViewById(R.id.rg_n23591).performClick(); // header on the home page: 关于
		assertEquals("关于", shadowOf(home).getNextStartedActivity().getStringExtra("类别"));
		home.findViewById(R.id.rg_n23695).performClick();
		home.findViewById(R.id.rg_n23631).performClick();
		Intent about = shadowOf(home).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		assertEquals("关于", about.getStringExtra("类别"));
		home.findViewById(R.id.rg_n23639).performClick();
		assertEquals("SettingsActivity", started(home));
		home.findViewById(R.id.rg_n23591).performClick(); // header: 备忘录
		assertEquals("MemoListActivity", started(home));

		home.findViewById(R.id.rg_n23689).performClick();
		home.findViewById(R.id.rg_n23659).performClick();
		assertEquals("IncomeExpenseActivity", started(home));
		home.findViewById(R.id.rg_n23665).performClick();
		assertEquals("ReportActivity", started(home));
	}

	// Coming back to the window refreshes the last-entry date, the menu and the shown 记账 page
	@Test
	public void resumeRefreshesDateMenuAndPage() {
		AccountHomeActivity home = home();
		home.findViewById(R.id.rg_n23689).performClick();
		// Before seeding, the last-entry date is empty and the month income is 0.00.
		assertEquals("", text(home, R.id.rg_n23675));
		assertEquals("0.00", text(home, R.id.rg_n23648));

		seedRecords();
		// pause() then resume() on the same controller runs onResume. Rows added after the start
		// appear without rebuilding the window.
		controller.pause().resume();
		assertEquals(TODAY, text(home, R.id.rg_n23675));
		assertEquals("100.00", text(home, R.id.rg_n23648));
		assertEquals(8, list(home, R.id.rg_n23684).getAdapter().getCount());
	}
}
