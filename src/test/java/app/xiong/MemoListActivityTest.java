/*
 * Robolectric tests of the memo list. Rows are written straight into the app database with
 * encrypted content, the list activity is started with the extras every window here expects, and
 * the shown rows are read back as plain text. The static helpers start, showList, texts and row
 * are reused by other test classes. addMemo must run before showList, because showList only
 * returns once the loading dialog has closed and the grid has been filled.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemoListActivityTest {

	static final String PHONE = "13800138000";

	/**
	 * Builds the launch intent with the phone and status-bar colour extras. The bill number extra
	 * is added only when billNo is not null; a new memo in the editor test is opened with an empty
	 * string instead.
	 */
	static Intent start(Class<?> window, String billNo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), window);
		intent.putExtra("手机号", PHONE).putExtra("状态栏背景色", 0xFF2196F3);
		if (billNo != null) intent.putExtra("单据编号", billNo);
		return intent;
	}

	// 以密文存入应用自己的数据库 (qmsoft.data 的 qm_bwl)
	static void addMemo(String id, String phone, String text, String time) {
		// This must come first, because OPEN_READWRITE without the create flag fails unless
		// qmsoft.data already exists in the files directory.
		new AppDatabase().initDatabase();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/qmsoft.data", null, SQLiteDatabase.OPEN_READWRITE);
		// Only id, name, nr and djsj vary here. nr holds the encrypt output, so the list has to
		// decrypt it before showing it.
		db.execSQL("insert into qm_bwl(id,name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5) values(?,?,'2019-04-12',?,?,'','','','','')",
				new Object[] {id, phone, new DateFileUtil().encrypt(text), time});
		db.close();
	}

	static MemoListActivity showList() {
		MemoListActivity list = Robolectric.buildActivity(MemoListActivity.class, start(MemoListActivity.class, null)).setup().get();
		// The loading dialog is up right after setup and must be gone after one simulated second,
		// so the rows are in place before anything reads the grid.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	static void texts(View view, StringBuilder out) {
		// Walks the tree depth first and writes each TextView's text plus a newline, so a row with
		// a memo, a time and one empty text gives "memo\ntime\n\n".
		if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
	}

	/**
	 * getChildAt indexes laid-out children, so only rows the grid has actually created can be
	 * read.
	 */
	static String row(GridView grid, int index) {
		StringBuilder out = new StringBuilder();
		texts(grid.getChildAt(index), out);
		return out.toString();
	}

	// 备忘录 of this phone, decrypted (a '|' in one stays in it), newest first; a tap opens it, 新增 opens an empty one
	@Test
	public void listsDecryptedMemosAndOpensOneOrANewOne() {
		addMemo("1", PHONE, "买菜|水果", "2019年04月12日 09:00:00");
		addMemo("2", PHONE, "交房租", "2019年04月13日 10:00:00");
		// Memo 3 belongs to another phone, so the expected count below is 2, not 3.
		addMemo("3", "13900000000", "别人的", "2019年04月14日 10:00:00");

		MemoListActivity list = showList();
		GridView grid = list.findViewById(R.id.rg_n20111);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("交房租\n2019年04月13日 10:00:00\n\n", row(grid, 0));
		assertEquals("买菜|水果\n2019年04月12日 09:00:00\n\n", row(grid, 1));

		// Position 1 holds memo id 1, because the later memo 2 is listed first; the editor
		// receives that id as 单据编号.
		grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(NoteEditActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", opened.getStringExtra("单据编号"));
		assertEquals(PHONE, opened.getStringExtra("手机号"));

		// The add button passes an empty 单据编号 rather than leaving it out.
		list.findViewById(R.id.rg_n20104).performClick();
		opened = shadowOf(list).getNextStartedActivity();
		assertEquals(NoteEditActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("", opened.getStringExtra("单据编号"));
	}
}
