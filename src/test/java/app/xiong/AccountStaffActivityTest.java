/*
 * Drives AccountStaffActivity under Robolectric against a freshly initialised AppDatabase, in its
 * settings mode for accounts and members and in its add mode. seed inserts one bill first, so
 * account 001 and member 002 count as in use and their deletes are refused. open passes the
 * activity its three intent extras. The helpers then tap, type and pick grid rows by view id.
 * delete runs the confirmation dialog and drains the main looper so the chosen button has taken
 * effect. Stored names are checked by querying the database directly.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountStaffActivityTest {
	static final String PHONE = "13800138000";
	/**
	 * A field initialiser, so each test gets its own AppDatabase; seed initialises it before every
	 * test.
	 */
	final AppDatabase db = new AppDatabase();
	AccountStaffActivity window;

	@Before
	public void seed() {
		db.initDatabase();
		// 一笔用了账户 001 (现金) 和人员 002 (爱人) 的账
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5)"
				+ " values(1,'" + PHONE + "','1','101','001','2019-04-12',25,'002','','','','','','','')"));
	}

	void open(String mode, String kind) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountStaffActivity.class);
		intent.putExtra("手机号", PHONE).putExtra("添加设置", mode).putExtra("收支类别", kind);
		// setup() runs create, start and resume, so the title and grid are filled by the time open
		// returns.
		window = Robolectric.buildActivity(AccountStaffActivity.class, intent).setup().get();
	}

	void tap(int id) {
		window.findViewById(id).performClick();
	}

	void type(String name) {
		((EditText) window.findViewById(R.id.rg_n19590)).setText(name);
	}

	String text(int id) {
		return ((TextView) window.findViewById(id)).getText().toString();
	}

	int rows() {
		return ((GridView) window.findViewById(R.id.rg_n19574)).getAdapter().getCount();
	}

	/**
	 * The view is null and both position and id are the index; positions count from 0, so pick(3)
	 * is the fourth row.
	 */
	void pick(int index) {
		((GridView) window.findViewById(R.id.rg_n19574)).performItemClick(null, index, index);
	}

	// 删除确认框：按钮的回调经主线程消息送达
	void delete(int which) {
		tap(R.id.rg_n19582);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		// Without idling, the delete or cancel would not have run yet when the test reads the
		// database.
		shadowOf(Looper.getMainLooper()).idle();
	}

	String member(String code) {
		// Returns an empty string when no member row has that code, which is how a finished delete
		// shows.
		return db.querySql("select rymc from qm_ryxx where name='99999999999' and rylb='0' and rydm='" + code + "'");
	}

	// 账户、人员列表；新增 (空名、重名被拒)；改名；确认后删除；已被记账用到的不能删
	@Test
	public void listsAddsRenamesAndDeletesAccountsAndMembers() {
		open("设置", "账户");
		assertEquals("账户管理", text(R.id.rg_n19561));
		// Five default accounts come from initDatabase; index 0 is 现金, the account the seeded bill
		// uses, so its delete is refused.
		assertEquals(5, rows());
		pick(0);
		delete(DialogInterface.BUTTON_POSITIVE);
		assertEquals("账户资料系统已使用,你不能删除!\n现金", ShadowToast.getTextOfLatestToast());

		tap(R.id.rg_n19577);
		tap(R.id.rg_n19569);
		assertEquals("人员管理", text(R.id.rg_n19561));
		assertEquals(3, rows());
		tap(R.id.rg_n19562);
		assertEquals("新增人员", text(R.id.rg_n19579));
		tap(R.id.rg_n19580);
		assertEquals("资料名称不能为空！", ShadowToast.getTextOfLatestToast());
		type("爱人");
		tap(R.id.rg_n19580);
		assertEquals("人员名称已存在,请重新输入！\n爱人", ShadowToast.getTextOfLatestToast());
		type("奶奶");
		tap(R.id.rg_n19580);
		// 奶奶 becomes the fourth member and is stored under code 004, the next code after the three
		// defaults.
		assertEquals(4, rows());
		assertEquals("奶奶", member("004"));

		pick(3);
		assertEquals("编辑人员", text(R.id.rg_n19579));
		type("外婆");
		tap(R.id.rg_n19580);
		assertEquals("外婆", member("004"));

		pick(3);
		// Cancelling the dialog leaves 外婆 in place; the same row is then deleted for real with the
		// positive button.
		delete(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("外婆", member("004"));
		delete(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", member("004"));
		assertEquals(3, rows());

		pick(1);
		delete(DialogInterface.BUTTON_POSITIVE);
		assertEquals("人员资料系统已使用,你不能删除!\n爱人", ShadowToast.getTextOfLatestToast());
		assertEquals("爱人", member("002"));
	}

	// 从记一笔的 "添加" 进来：存下新账户后把 添加账户 以结果码 12 交回
	@Test
	public void addModeHandsTheKindBackWithCode12() {
		open("添加", "账户");
		assertEquals("新增账户", text(R.id.rg_n19579));
		type("公交卡");
		tap(R.id.rg_n19580);
		assertEquals("公交卡", db.querySql("select zhmc from qm_zhxx where name='99999999999' and zhlb='0' and zhdm='010'"));
		assertTrue(window.isFinishing());
		assertEquals(12, shadowOf(window).getResultCode());
		assertEquals("账户", shadowOf(window).getResultIntent().getStringExtra("添加账户"));
	}
}
