/*
 * Robolectric test of the bill detail window, opened for record 7, which has one attachment row.
 * It checks the fields shown, the extras handed to the entry window on edit, and that delete needs
 * a positive answer to the confirm dialog. answer presses a button on the latest dialog and idles
 * the main looper, so the click's effects are done before the database is checked.
 */
package qmjz.qmsoft.xiong;

import app.xiong.AppDatabase;
import static app.xiong.IncomeExpenseActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import app.xiong.AccountSelectActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {

	private static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// One record with its account, member and remark; edit opens the entry window; delete after the confirm removes the record and its attachments
	@Test
	public void showsTheRecordEditsAndDeletesAfterConfirm() {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		String remark = new DateUtils().encrypt("午饭");
		// Record 7 has amount 120.5, account 002, member 002, an encrypted remark and a time in
		// bz2. The qm_srzcfj row links attachment 1 to it through fjid '7'.
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1,bz2) values(7,'99999999999','1','101','002','2024-03-02',120.5,'002','" + remark + "','2024-03-02 12:00:00')\n"
				+ "insert into qm_srzcfj(id,name,fjid,fjxh) values(1,'99999999999','7',1)"));
		Intent intent = new Intent().putExtra("手机号", "99999999999").putExtra("状态栏背景色", 0)
				.putExtra("单据来源对象", "1").putExtra("单据来源数据", "餐饮\n爱人 (储蓄卡) 午饭\n-120.50\n101\n7");
		BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

		assertEquals("餐饮", text(bill, R.id.rg_n14446));
		// The amount keeps the sign and the two decimals given in the extras, not the 120.5
		// stored.
		assertEquals("-120.50", text(bill, R.id.rg_n14447));
		assertEquals("付款成员", text(bill, R.id.rg_n14452));
		assertEquals("爱人", text(bill, R.id.rg_n14453));
		assertEquals("储蓄卡", text(bill, R.id.rg_n14459));
		assertEquals("午饭", text(bill, R.id.rg_n14450));
		assertEquals("2024-03-02 12:00:00", text(bill, R.id.rg_n14456));

		bill.findViewById(R.id.rg_n14464).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(bill).getNextStartedActivityForResult();
		assertEquals(AccountSelectActivity.class.getName(), edit.intent.getComponent().getClassName());
		// The edit extras are id, category, amount, member and account joined by '|'.
		assertEquals("7|餐饮|-120.50|爱人|储蓄卡", edit.intent.getStringExtra("单据详情"));
		assertEquals("1", edit.intent.getStringExtra("对应界面"));

		bill.findViewById(R.id.rg_n14439).performClick();
		// A negative answer must leave the record in place.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1", db.querySql("select count(*) from qm_srzc where id=7"));
		bill.findViewById(R.id.rg_n14439).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Both counts must be 0, so the record and its attachment row are removed together;
		// querySql joins the two results with '|'.
		assertEquals("0|0", db.querySql("select (select count(*) from qm_srzc where id=7),(select count(*) from qm_srzcfj where fjid='7')"));
	}
}
