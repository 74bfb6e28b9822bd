/*
 * Drives CategoryManageActivity under Robolectric the same way as the account test. seed inserts
 * one bill using expense category 101 so that category cannot be deleted. open passes the mode and
 * the 收入 or 支出 type as extras. confirm runs the delete dialog, then drains the main looper so its
 * callback has run. category reads the name and the two picker codes, bz1 and bz2, as one "a|b|c"
 * string, which is empty when no row matches.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
public class CategoryManageActivityTest {
	static final String PHONE = "13800138000";
	final AppDatabase db = new AppDatabase();
	CategoryManageActivity window;

	@Before
	public void seed() {
		db.initDatabase();
		// 一笔用了支出类别 101 (餐饮) 的账
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5)"
				+ " values(1,'" + PHONE + "','1','101','001','2019-04-12',25,'001','','','','','','','')"));
	}

	void open(String mode, String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryManageActivity.class);
		intent.putExtra("手机号", PHONE).putExtra("添加设置", mode).putExtra("收支类别", type);
		window = Robolectric.buildActivity(CategoryManageActivity.class, intent).setup().get();
	}

	void tap(int id) {
		window.findViewById(id).performClick();
	}

	void type(String name) {
		((EditText) window.findViewById(R.id.rg_n19706)).setText(name);
	}

	String text(int id) {
		return ((TextView) window.findViewById(id)).getText().toString();
	}

	GridView grid(int id) {
		return window.findViewById(id);
	}

	void pick(int id, int index) {
		grid(id).performItemClick(null, index, index);
	}

	// 删除确认框：按钮的回调经主线程消息送达
	void confirm(int which) {
		tap(R.id.rg_n19698);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String category(String code) {
		return db.querySql("select lbmc,bz1,bz2 from qm_szlb where name='99999999999' and lbdm='" + code + "'");
	}

	// 按收入/支出列出；新增 (空名、重名被拒)；编辑名称、颜色、图标；确认后删除；已被记账用到的不能删
	@Test
	public void listsAddsEditsAndDeletesCategories() {
		open("设置", "支出");
		GridView list = grid(R.id.rg_n19690);
		// The expense grid starts with 13 default categories; tapping rg_n19682 switches to
		// income, which has 10.
		assertEquals(13, list.getAdapter().getCount());
		tap(R.id.rg_n19682);
		assertEquals(10, list.getAdapter().getCount());

		tap(R.id.rg_n19678);
		assertEquals(View.VISIBLE, window.findViewById(R.id.rg_n19691).getVisibility());
		assertEquals("新增收入类别", text(R.id.rg_n19695));
		tap(R.id.rg_n19696);
		assertEquals("收支类别名称不能为空！", ShadowToast.getTextOfLatestToast());
		type("工资");
		tap(R.id.rg_n19696);
		assertEquals("收支类别名称已存在,请重新输入！\n工资", ShadowToast.getTextOfLatestToast());
		type("利息");
		tap(R.id.rg_n19696);
		assertEquals(View.VISIBLE, window.findViewById(R.id.rg_n19673).getVisibility());
		assertEquals(11, list.getAdapter().getCount());
		// The new income category takes code 010, the next after the ten defaults, and both picker
		// codes start at 001.
		assertEquals("利息|001|001", category("010"));

		// Index 9 is the new category, as the name field shown in edit mode proves.
		pick(R.id.rg_n19690, 9);
		assertEquals("编辑收入类别", text(R.id.rg_n19695));
		assertEquals("利息", text(R.id.rg_n19706));
		type("存款利息");
		pick(R.id.rg_n19709, 2);
		// Position 2 in grid rg_n19709 is stored as 003 and position 4 in rg_n19710 as 005: the
		// position plus one, padded to three digits.
		pick(R.id.rg_n19710, 4);
		tap(R.id.rg_n19696);
		assertEquals("存款利息|003|005", category("010"));

		pick(R.id.rg_n19690, 9);
		confirm(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("存款利息|003|005", category("010"));
		confirm(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", category("010"));
		assertEquals(10, list.getAdapter().getCount());

		// rg_n19685 switches back to expenses, where index 0 is 餐饮, the category the seeded bill
		// uses.
		tap(R.id.rg_n19685);
		pick(R.id.rg_n19690, 0);
		confirm(DialogInterface.BUTTON_POSITIVE);
		assertEquals("收支类别已存在数据,你不能删除!\n餐饮", ShadowToast.getTextOfLatestToast());
		// Both picker fields of this default row are empty, hence "餐饮||".
		assertEquals("餐饮||", category("101"));
	}

	// 从记一笔的 "添加" 进来：存下新类别后把 添加收支 以结果码 11 交回
	@Test
	public void addModeHandsTheTypeBackWithCode11() {
		open("添加", "支出");
		assertEquals("新增支出类别", text(R.id.rg_n19695));
		type("旅游");
		tap(R.id.rg_n19696);
		// In add mode the new expense takes code 113, and both picker codes start at 101 rather
		// than 001 as they did for income.
		assertEquals("旅游|101|101", category("113"));
		assertTrue(window.isFinishing());
		assertEquals(11, shadowOf(window).getResultCode());
		assertEquals("支出", shadowOf(window).getResultIntent().getStringExtra("添加收支"));
	}
}
