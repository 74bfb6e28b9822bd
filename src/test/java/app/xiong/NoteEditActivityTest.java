/*
 * Robolectric test of the memo editor. It saves a new memo, reopens it by id, saves again, and
 * then checks both the stored qm_bwl row and the list. It borrows start, showList and row from
 * MemoListActivityTest. The steps must run in this order, because each save changes the one row
 * that the next step reads.
 */
package app.xiong;

import static app.xiong.MemoListActivityTest.PHONE;
import static app.xiong.MemoListActivityTest.row;
import static app.xiong.MemoListActivityTest.showList;
import static app.xiong.MemoListActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {

	NoteEditActivity open(String billNo) {
		return Robolectric.buildActivity(NoteEditActivity.class, start(NoteEditActivity.class, billNo)).setup().get();
	}

	// A new memo is inserted, then saved again as an update; stored as RC4 hex, listed decrypted
	@Test
	public void savesMemoEncryptedThenUpdatesItAndTheListShowsIt() {
		new AppDatabase().initDatabase();
		// An empty bill number opens the editor for a new memo, which fills in the current time in
		// the 年月日 format checked below.
		NoteEditActivity edit = open("");
		String time = ((TextView) edit.findViewById(R.id.rg_n20171)).getText().toString();
		assertTrue(time.matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
		EditText content = edit.findViewById(R.id.rg_n20175);
		assertTrue(content.isEnabled());
		content.setText("周五交电费");
		edit.findViewById(R.id.rg_n20167).performClick();
		assertTrue(edit.isFinishing());
		AppDatabase db = new AppDatabase();
		// querySql joins the selected columns with '|', as the expected string shows, and the
		// first saved memo gets id 1.
		String stored = db.querySql("select id,name,nr,djsj from qm_bwl");
		assertEquals("1|" + PHONE + "|" + new DateFileUtil().encrypt("周五交电费") + "|" + time, stored);
		// The plain text must not appear anywhere in the row, so nr really holds the encrypted
		// form.
		assertTrue(!stored.contains("电费"));

		edit = open("1");
		content = edit.findViewById(R.id.rg_n20175);
		assertEquals("周五交电费", content.getText().toString());
		assertEquals(time, ((TextView) edit.findViewById(R.id.rg_n20171)).getText().toString());
		content.setText("周五交电费和水费");
		edit.findViewById(R.id.rg_n20167).performClick();
		assertTrue(edit.isFinishing());
		// Saving a reopened memo must update the row, not insert a new one: the count stays 1 and
		// the time stays the one from the first save.
		assertEquals("1", db.querySql("select count(*) from qm_bwl"));
		assertEquals("周五交电费和水费", new DateFileUtil().decrypt(db.querySql("select nr from qm_bwl where id='1'")));

		GridView grid = showList().findViewById(R.id.rg_n20111);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("周五交电费和水费\n" + time + "\n\n", row(grid, 0));
	}
}
