/*
 * Starts a local QmwebServer on a free port and points the app at it through the qmweb.base system
 * property. It also gives the telephony shadow a fixed device id. The tests check that a login
 * result appears on the 我的 page and that records survive an upload followed by a download. Every
 * test gets a new server and activity, and tearDown undoes both.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.QmwebServer;

// 登录结果显示在“我的”页；数据上传与下载（经 web 服务器替身的往返）
@RunWith(RobolectricTestRunner.class)
public class AccountHomeCloudTest {
	/**
	 * The server keeps uploaded rows under this device id in the name column, while local rows
	 * stay under the phone number.
	 */
	static final String DEVICE = "860000000000001";
	QmwebServer server;
	AccountHomeActivity home;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the server pick any free port, and port() reads it back for the base
		// address.
		server = new QmwebServer(0, null);
		server.start();
		// The property is set before the activity is built, because the app reads it to form its
		// request addresses.
		System.setProperty("qmweb.base", "http://127.0.0.1:" + server.port() + "/qmweb");
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId(DEVICE);
		home = Robolectric.buildActivity(AccountHomeActivity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		// The property is cleared along with stopping the server, so later tests don't send
		// requests to a closed port.
		server.stop();
		System.clearProperty("qmweb.base");
	}

	// 注册/登录 opens the login window; the phone it hands back is shown and the button is disabled
	@Test
	public void signInOpensLoginWindowAndShowsTheResult() {
		Button login = home.findViewById(R.id.rg_n23616);
		login.performClick();
		// The login button starts LoginRegisterActivity for a result. receiveResult then plays
		// back result code 1 with the 用户登录 extra, which is what the home window reads.
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LoginRegisterActivity.class.getName(), started.intent.getComponent().getClassName());
		shadowOf(home).receiveResult(started.intent, 1, new Intent().putExtra("用户登录", "13912345678"));
		assertEquals("13912345678", login.getText().toString());
		assertFalse(login.isEnabled());
	}

	// Download with nothing on the server, then upload (progress to 6), a local row removed, download brings it back
	@Test
	public void uploadThenDownloadRoundTrip() throws Exception {
		AppDatabase db = new AppDatabase();
		assertEquals("OK", db.executeSql("insert into qm_srzc values(1,'99999999999','1','101','001','2024-05-01',12.5,'001','','','','','','','')"));

		// A download before any upload finds nothing stored for this device, so the app shows the
		// not-synced toast and changes nothing.
		sync(1);
		assertEquals("您的数据未同步到云端,请确认后再操作!\n", ShadowToast.getTextOfLatestToast());

		sync(0);
		ProgressDialog progress = null;
		// Keeps the last ProgressDialog shown. A max of 6 reached by progress 6 means every upload
		// step ran.
		for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog) progress = (ProgressDialog) d;
		assertEquals(6, progress.getMax());
		assertEquals(6, progress.getProgress());
		HttpQueryClient web = new HttpQueryClient();
		// On the server the amount comes back with two decimals, 12.5 as 12.50, stored under
		// DEVICE rather than the phone.
		assertEquals("1|101|12.50", web.fetchArticleBody("select szlb,lbdm,je from qm_jz_srzc where name='" + DEVICE + "'"));
		// Twenty-three category rows with zlfl='1' are sent along with the records.
		assertEquals("23", web.fetchArticleBody("select count(*) from qm_jz_jczl where name='" + DEVICE + "' and zlfl='1'"));

		assertEquals("OK", db.executeSql("delete from qm_srzc"));
		sync(1);
		// The download writes the server rows back under the local phone, restoring the deleted
		// record and the 23 categories in qm_szlb.
		assertEquals("1|101|2024-05-01|12.50", db.querySql("select szlb,lbdm,srrq,je from qm_srzc where name='99999999999'"));
		assertEquals("23", db.querySql("select count(*) from qm_szlb where name='99999999999'"));
	}

	// 数据上传/下载 → item → 确认, then waits for the worker thread
	private void sync(int item) throws Exception {
		// rg_n23619 opens a list where item 0 is upload and item 1 is download. The chosen item's
		// dialog is then confirmed.
		home.findViewById(R.id.rg_n23619).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// until the worker thread closes the progress dialog
		boolean busy = true;
		// Waits at most 750 rounds of 20 ms, about 15 s. Each round idles the looper so the worker
		// thread's posted UI updates run, and the loop stops once no ProgressDialog is showing. If
		// the wait runs out it just returns, and the following asserts fail.
		for (int i = 0; i < 750 && busy; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			busy = false;
			for (Dialog d : ShadowDialog.getShownDialogs()) busy |= d instanceof ProgressDialog && d.isShowing();
		}
	}
}
