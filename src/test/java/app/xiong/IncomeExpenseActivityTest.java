/*
 * Seeds four bills, opens IncomeExpenseActivity and plays the date picker round trip by hand. The
 * picker intent is captured, the activity is paused and stopped, the range result is delivered,
 * and the activity is restarted and resumed. It then checks March's income, expense and balance
 * totals, the list of day headers and records, and which rows open BillDetailActivity. texts and
 * text are public and static so other tests can read a row's texts or a view's text.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import qmjz.qmsoft.xiong.BillDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class IncomeExpenseActivityTest {

	/** The texts a row shows, joined by spaces. */
	public static String texts(View view) {
		// A TextView ends the recursion, so each text is followed by one space, which is why
		// expected rows end in a space.
		if (view instanceof TextView) return ((TextView) view).getText() + " ";
		String all = "";
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all += texts(((ViewGroup) view).getChildAt(i));
		return all;
	}

	public static String text(android.app.Activity window, int id) {
		return ((TextView) window.findViewById(id)).getText().toString();
	}

	// The range comes back from the date picker; totals and day-by-day records of that range; a record opens the bill detail
	@Test
	public void listsTheRangeWithTotalsAndOpensARecord() {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		// The remark is stored in bz1 in the form DateFileUtil.encrypt gives, and the list shows
		// it again as 午饭.
		String remark = new DateFileUtil().encrypt("午饭");
		// Bills 1 to 3 fall in March 2024; bill 4 on April 1 lies outside the range and must not
		// count.
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(1,'99999999999','0','001','001','2024-03-02',500,'001','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(2,'99999999999','1','101','001','2024-03-02',120.5,'001','" + remark + "')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(3,'99999999999','1','102','002','2024-03-09',30,'002','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(4,'99999999999','1','101','001','2024-04-01',99,'001','')"));

		Intent intent = new Intent().putExtra("手机号", "99999999999").putExtra("状态栏背景色", 0);
		ActivityController<IncomeExpenseActivity> controller = Robolectric.buildActivity(IncomeExpenseActivity.class, intent).setup();
		IncomeExpenseActivity flow = controller.get();
		flow.findViewById(R.id.rg_n14365).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(flow).getNextStartedActivityForResult();
		assertEquals(DatePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(2, picker.intent.getIntExtra("选择日期来源", 0));
		shadowOf(flow).clearNextStartedActivities();
		controller.pause().stop();
		shadowOf(flow).receiveResult(picker.intent, 2, new Intent().putExtra("选择日期", "2024-03-01 至 2024-03-31"));
		controller.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals("2024-03-01 至 2024-03-31", text(flow, R.id.rg_n14367));
		// Income is bill 1 alone, 500; expense is 120.5 + 30 = 150.50; the balance is 500 − 150.50
		// = 349.50.
		assertEquals("500.00", text(flow, R.id.rg_n14355));
		assertEquals("150.50", text(flow, R.id.rg_n14359));
		assertEquals("349.50", text(flow, R.id.rg_n14363));
		AbsListView list = flow.findViewById(R.id.rg_n14370);
		shadowOf(Looper.getMainLooper()).idle();
		// Five rows: two day headers, 2024-03-09 first, then 2024-03-02, plus the three March
		// records.
		assertEquals(5, list.getAdapter().getCount());
		// The 03-09 header sums only that day: no income and 30 expense.
		assertEquals("2024-03-09 收入：0.00  支出：30.00 ", texts(list.getChildAt(0)));
		// Index 4 is the 120.50 bill from 03-02, shown negative as an expense with its category,
		// member, account and remark.
		assertEquals("餐饮 我 (现金) 午饭 -120.50 ", texts(list.getChildAt(4)));

		list.performItemClick(list.getChildAt(0), 0, 0);
		// Clicking a day header starts nothing.
		assertNull(shadowOf(flow).getNextStartedActivity());
		list.performItemClick(list.getChildAt(4), 4, 4);
		Intent detail = shadowOf(flow).getNextStartedActivity();
		assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail intent's data ends with the signed amount, the category code 101 and 2.
		assertTrue(detail.getStringExtra("单据来源数据").endsWith("-120.50\n101\n2"));
		assertEquals("1", detail.getStringExtra("单据来源对象"));
	}
}
