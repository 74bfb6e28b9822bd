/*
 * Robolectric test of the report window. Four income and expense rows are inserted, and the date
 * range is set by faking the date picker's result. The totals, the pie slice labels and the detail
 * rows are then read after each grouping button. The activity is paused and stopped before
 * receiveResult and restarted afterwards, as when returning from another window, and the
 * one-second idle lets the reload finish. slices and row read whatever the chart and list show at
 * that moment, so each check depends on the button clicked just before it.
 */
package app.xiong;

import static app.xiong.IncomeExpenseActivityTest.text;
import static app.xiong.IncomeExpenseActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import java.time.Duration;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import qmjz.qmsoft.xiong.AccountDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

	private ReportActivity report;

	private String slices() {
		String all = "";
		// Each label is followed by a space, so two slices give for example "餐饮75.0% 交通25.0% ".
		for (SliceValue slice : ((PieChartView) report.findViewById(R.id.rg_n18714)).getPieChartData().getValues()) all += new String(slice.getLabelAsChars()) + " ";
		return all;
	}

	private String row(int index) {
		AbsListView list = report.findViewById(R.id.rg_n18717);
		// Idles first so that a list refreshed by the last click has laid out its children.
		shadowOf(Looper.getMainLooper()).idle();
		return texts(list.getChildAt(index));
	}

	// Totals of the range; pie chart and detail rows by category, account and member; income and balance; a row opens the account detail
	@Test
	public void showsTotalsAndPieByCategoryAccountAndMember() {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		// Row 1 is the only szlb '0' row, and row 4 is dated April, outside the March range picked
		// below. So the counted amounts are 500 on one side and 300 + 100 = 400 on the other, with
		// 500 - 400 = 100 shown as the third total.
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(1,'99999999999','0','001','001','2024-03-02',500,'001','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(2,'99999999999','1','101','001','2024-03-05',300,'001','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(3,'99999999999','1','102','002','2024-03-09',100,'002','')\n"
				+ "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,bz1) values(4,'99999999999','1','102','002','2024-04-09',70,'002','')"));
		Intent intent = new Intent().putExtra("手机号", "99999999999").putExtra("状态栏背景色", 0);
		ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class, intent).setup();
		report = controller.get();
		report.findViewById(R.id.rg_n18680).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
		assertEquals(DatePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
		shadowOf(report).clearNextStartedActivities();
		controller.pause().stop();
		// The picker's answer is faked with request code 1 and a range in the form "start 至 end".
		shadowOf(report).receiveResult(picker.intent, 1, new Intent().putExtra("选择日期", "2024-03-01 至 2024-03-31"));
		controller.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals("500.00", text(report, R.id.rg_n18687));
		assertEquals("400.00", text(report, R.id.rg_n18690));
		assertEquals("100.00", text(report, R.id.rg_n18693));
		// By category within March: 300 and 100 out of 400 give 75.0% and 25.0%. Row 4's 70 would
		// change these shares if the range were ignored.
		assertEquals("餐饮75.0% 交通25.0% ", slices());
		assertEquals("交通 25.0% -100 ", row(1));
		report.findViewById(R.id.rg_n18707).performClick();
		assertEquals("现金75.0% 储蓄卡25.0% ", slices());
		report.findViewById(R.id.rg_n18710).performClick();
		assertEquals("爱人 25.0% -100 ", row(1));
		report.findViewById(R.id.rg_n18692).performClick();
		// Income against spending: 500 / 900 = 55.56% and 400 / 900 = 44.44%, rounded to two
		// decimals.
		assertEquals("收入55.56% 支出44.44% ", slices());
		report.findViewById(R.id.rg_n18686).performClick();
		assertEquals("我100.0% ", slices());
		// The single income row, with member 001, makes up all of the 500.
		assertEquals("我 100.0% +500 ", row(0));

		AbsListView list = report.findViewById(R.id.rg_n18717);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(report).getNextStartedActivity();
		assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail window gets type 2, and the row's shown fields followed by its code and that
		// type, joined by newlines.
		assertEquals("2", detail.getStringExtra("资产明细类别"));
		assertEquals("我\n100.0%\n+500\n001\n2", detail.getStringExtra("资产明细内容"));
	}
}
