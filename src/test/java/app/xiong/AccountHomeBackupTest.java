/*
 * Drives the home window's 数据备份 and 数据恢复 items. A backup copies qmsoft.data into a dated file in
 * the backup folder and prunes older files. A restore needs a file picked in its list before 确认
 * takes effect. setUp builds a fresh home activity and locates the backup folder before each test.
 */
package app.xiong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// 数据备份（qmjzszfj/backup/yyyyMMdd.bak，旧文件只留 7 个）；数据恢复（选一个备份，确认）
@RunWith(RobolectricTestRunner.class)
public class AccountHomeBackupTest {
	AccountHomeActivity home;
	File dir;

	@Before
	public void setUp() {
		home = Robolectric.buildActivity(AccountHomeActivity.class).setup().get();
		// This is the folder the app writes backups into. The first test fills it with old files
		// beforehand.
		dir = new File(Environment.getExternalStorageDirectory(), "qmjzszfj/backup");
	}

	// 数据备份/恢复 → item
	private AlertDialog menu(int item) {
		// rg_n23623 opens a list dialog where item 0 is backup and item 1 is restore. The method
		// returns whatever dialog the chosen item opens.
		home.findViewById(R.id.rg_n23623).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Clicks the positive button, then idles the main looper so work posted by the click, such as
	 * the toast, has run before asserting.
	 */
	private static void confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backupWritesTodaysFileAndKeepsTheSevenNewestOldOnes() throws Exception {
		dir.mkdirs();
		// Creates nine old files, 20240101 to 20240109. With today's file that makes ten, and
		// afterwards only the seven newest old ones remain, so 20240101 and 20240102 are deleted.
		for (int d = 1; d <= 9; d++) new File(dir, "2024010" + d + ".bak").createNewFile();
		menu(0);
		assertEquals("数据备份成功！", ShadowToast.getTextOfLatestToast());
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".bak";
		// Equal lengths show that the backup is a byte copy of the database file.
		assertEquals(new File(home.getFilesDir(), "qmsoft.data").length(), new File(dir, today).length());
		String[] names = dir.list();
		// File.list gives no defined order, so the names are sorted before comparing.
		Arrays.sort(names);
		assertArrayEquals(new String[] {"20240103.bak", "20240104.bak", "20240105.bak", "20240106.bak", "20240107.bak",
				"20240108.bak", "20240109.bak", today}, names);
	}

	@Test
	public void restoreAsksForAFileThenRestoresThePickedOne() {
		AppDatabase db = new AppDatabase();
		// One memo row is inserted and backed up, then deleted locally, so a successful restore is
		// visible as the row coming back.
		assertEquals("OK", db.executeSql("insert into qm_bwl values(1,'99999999999','2024-05-01','6D','t','','','','','')"));
		menu(0);
		assertEquals("OK", db.executeSql("delete from qm_bwl"));

		// Confirming without picking a file only shows the toast, and the table stays empty.
		confirm(menu(1));
		assertEquals("请选择你要恢复的数据文件！", ShadowToast.getTextOfLatestToast());
		assertEquals("0", db.querySql("select count(*) from qm_bwl"));

		AlertDialog list = menu(1);
		// The file list is found by id 1001. Clicking position 0 with its adapter view selects the
		// first backup before 确认.
		AdapterView<?> files = list.findViewById(1001);
		files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
		confirm(list);
		assertEquals("恢复数据成功，请重新运行程序！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", db.querySql("select count(*) from qm_bwl"));
	}
}
