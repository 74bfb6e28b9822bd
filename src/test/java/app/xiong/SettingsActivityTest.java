/*
 * Robolectric tests of the settings window. The first test reads settings 101 to 104 from qm_csxx
 * rows for the test phone. It changes them through the switches, the time picker and a list
 * dialog, and reads each one back with setting after every change. The second test fills the cache
 * directory and checks the shown size and the clear confirmation. open starts a fresh window each
 * time, so opening again shows what was saved.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	static SettingsActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
		intent.putExtra("手机号", "99999999999").putExtra("状态栏背景色", 0xFF2196F3).putExtra("公用字体颜色1", 0xFF000000);
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	static String setting(String csdm) {
		// Returns the csmc of one code for the test phone; a cleared setting is expected to read
		// back as an empty string.
		return new AppDatabase().querySql("select csmc from qm_csxx where name='99999999999' and csdm='" + csdm + "'");
	}

	// 按下最新对话框的按钮；按钮的回调经主线程消息送达
	static void press(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(SettingsActivity window, int id) {
		return ((TextView) window.findViewById(id)).getText().toString();
	}

	// 101 提醒时间、102 地理位置、103 图片附件、104 起止日期 从 qm_csxx 读出，改动后存回
	@Test
	public void loadsAndSavesTheFourSettings() {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		// The three statements are separated by newlines and run through one executeSql, which
		// answers "OK". Rows 101 and 102 are updated in place, while the row for 104 is inserted.
		assertEquals("OK", db.executeSql("update qm_csxx set csmc='08:15' where name='99999999999' and csdm='101'\n"
				+ "update qm_csxx set csmc='0' where name='99999999999' and csdm='102'\n"
				+ "insert into qm_csxx(name,csdm,csmc,cssm) values('99999999999','104','本年','起止日期显示方式')"));

		SettingsActivity window = open();
		assertEquals("08:15", text(window, R.id.rg_n19872));
		assertTrue(((Switch) window.findViewById(R.id.rg_n19873)).isChecked());
		assertTrue(((Switch) window.findViewById(R.id.rg_n19886)).isChecked());
		assertFalse(((Switch) window.findViewById(R.id.rg_n19877)).isChecked());
		assertEquals("本年", text(window, R.id.rg_n19881));
		// Opening the window alone must not rewrite the stored time.
		assertEquals("08:15", setting("101"));

		window.findViewById(R.id.rg_n19872).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// The saved value is zero padded, so hour 9 and minute 5 are stored as "09:05".
		picker.updateTime(9, 5);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("09:05", setting("101"));

		window.findViewById(R.id.rg_n19886).performClick();
		window.findViewById(R.id.rg_n19877).performClick();
		// After one click on each switch, 102 and 103 must hold "1" and "0".
		assertEquals("1", setting("102"));
		assertEquals("0", setting("103"));

		window.findViewById(R.id.rg_n19878).performClick();
		// Item 0 of the list dialog is 本日, and the choice only takes effect after the positive
		// button.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("本日", setting("104"));
		assertEquals("本日", text(window, R.id.rg_n19881));

		// 关闭记账提醒：101 清空，重新打开仍是关；再打开则存下显示的时间
		window.findViewById(R.id.rg_n19873).performClick();
		assertEquals("", setting("101"));
		window = open();
		assertFalse(((Switch) window.findViewById(R.id.rg_n19873)).isChecked());
		window.findViewById(R.id.rg_n19873).performClick();
		// With 101 empty, switching the reminder back on stores the time the window was showing,
		// "12:30" here.
		assertEquals("12:30", setting("101"));
	}

	// 确认后清除缓存，并重新显示缓存大小
	@Test
	public void clearsTheCacheAfterConfirmAndShowsItsSizeAgain() throws Exception {
		new AppDatabase().initDatabase();
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tile.png");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			// 2048 zero bytes must show as "2.00 KB", which means dividing by 1024 and keeping two
			// decimals; an empty cache shows "0 B".
			out.write(new byte[2048]);
		}
		SettingsActivity window = open();
		assertEquals("2.00 KB", text(window, R.id.rg_n19891));

		window.findViewById(R.id.rg_n19888).performClick();
		// The negative button must leave the file in place.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(cached.exists());

		window.findViewById(R.id.rg_n19888).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(cached.exists());
		assertEquals("0 B", text(window, R.id.rg_n19891));
	}
}
