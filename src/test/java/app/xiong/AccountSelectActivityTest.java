package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSelectActivityTest {

	// E1: 记一笔 — pick a category, type the amount on the keypad, save: a row in qm_srzc and 收支统计=更新 for the home window
	@Test
	public void newRecordFromKeypadIsSavedAndReportsUpdate() {
		new AppDatabase().initDatabase();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), AccountSelectActivity.class)
				.putExtra("手机号", "99999999999").putExtra("定位地址", "").putExtra("对应界面", "").putExtra("单据详情", "");
		AccountSelectActivity entry = Robolectric.buildActivity(AccountSelectActivity.class, start).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// the expense grid: 101 餐饮, 102 交通 …
		GridView grid = findGrid(entry.findViewById(R.id.rg_n19167));
		grid.performItemClick(null, 1, 1);
		assertEquals("交通", ((TextView) entry.findViewById(R.id.rg_n19161)).getText().toString());

		// no amount yet: the amount check refuses it and the window stays
		entry.findViewById(R.id.rg_n19147).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支出金额不能为空"));
		assertFalse(entry.isFinishing());

		for (int key : new int[] {R.id.rg_n19208, R.id.rg_n19209, R.id.rg_n19225, R.id.rg_n19213}) {
			entry.findViewById(key).performClick(); // 1 2 . 4
		}
		assertEquals("12.4", ((TextView) entry.findViewById(R.id.rg_n19162)).getText().toString());
		entry.findViewById(R.id.rg_n19147).performClick();

		assertEquals("1|102|001|001|12.40", new AppDatabase().querySql(
				"select szlb,lbdm,zhdm,rydm,je from qm_srzc where name='99999999999'"));
		assertTrue(entry.isFinishing());
		assertEquals(1, shadowOf(entry).getResultCode());
		assertEquals("更新", shadowOf(entry).getResultIntent().getStringExtra("收支统计"));
	}

	private static GridView findGrid(View view) {
		if (view instanceof GridView) {
			return (GridView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
				if (grid != null) {
					return grid;
				}
			}
		}
		return null;
	}
}
