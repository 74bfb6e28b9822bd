/*
 * Robolectric test of the account detail window for one spending category. It inserts four records
 * and opens the window with the fields a report row passes. It then fakes the date picker's result
 * for March and checks the totals, the day-grouped list, and the bill detail a record opens. As in
 * the report test, the activity is stopped before the result arrives and restarted afterwards. The
 * main looper is idled so the reload finishes before anything is read.
 */
package qmjz.qmsoft.xiong;

import app.xiong.AppDatabase;
import static app.xiong.IncomeExpenseActivityTest.text;
import static app.xiong.IncomeExpenseActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import app.xiong.DatePickerActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

	// One category's totals and day-by-day records over the period picked; a record opens the bill detail
	@Test
	public void showsTotalsAndRecordsOfThePickedPeriod() {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		// The remark is stored encrypted, so the window must decrypt it to show 聚餐 in the list.
		String remark = new DateUtils().encrypt("聚餐");
		// Only rows 1 and 2 are lbdm 101 in March: row 3 is 102 and row 4 is in April. So spending
		// is 300 + 50 = 350, income is 0, and the balance is -350.
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(1,'99999999999','1','101','001','2024-03-05',300,'001','" + remark + "')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(2,'99999999999','1','101','001','2024-03-09',50,'001','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(3,'99999999999','1','102','001','2024-03-05',100,'001','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(4,'99999999999','1','101','001','2024-04-01',99,'001','')"));
		Intent intent = new Intent().putExtra("手机号", "99999999999").putExtra("状态栏背景色", 0)
				.putExtra("资产明细类别", "0").putExtra("资产明细内容", "餐饮\n75.0%\n-300\n101\n0");
		ActivityController<AccountDetailActivity> controller = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup();
		AccountDetailActivity detail = controller.get();
		detail.findViewById(R.id.rg_n14533).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(DatePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
		// The picker is told it was opened from here with 选择日期来源 3, and its result comes back
		// under the same request code 3.
		assertEquals(3, picker.intent.getIntExtra("选择日期来源", 0));
		controller.pause().stop();
		shadowOf(detail).receiveResult(picker.intent, 3, new Intent().putExtra("选择日期", "2024-03-01 至 2024-03-31"));
		controller.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals("餐饮", text(detail, R.id.rg_n14518));
		assertEquals("0.00", text(detail, R.id.rg_n14523));
		assertEquals("350.00", text(detail, R.id.rg_n14527));
		assertEquals("-350.00", text(detail, R.id.rg_n14531));
		AbsListView list = detail.findViewById(R.id.rg_n14540);
		shadowOf(Looper.getMainLooper()).idle();
		// Four rows for two records: a header for each day, newest day first, each followed by its
		// records. So row 0 is the 03-09 header and row 3 is the 03-05 record.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("2024-03-09 收入：0.00   支出：50.00 ", texts(list.getChildAt(0)));
		assertEquals("餐饮 聚餐 -300 ", texts(list.getChildAt(3)));

		shadowOf(detail).clearNextStartedActivities();
		list.performItemClick(list.getChildAt(3), 3, 3);
		Intent bill = shadowOf(detail).getNextStartedActivity();
		assertEquals(BillDetailActivity.class.getName(), bill.getComponent().getClassName());
		assertEquals("2", bill.getStringExtra("单据来源对象"));
		// The bill detail gets source 2 and the record's fields joined by newlines, ending with
		// record id 1.
		assertEquals("餐饮\n聚餐\n-300\n101\n1", bill.getStringExtra("单据来源数据"));
	}
}
