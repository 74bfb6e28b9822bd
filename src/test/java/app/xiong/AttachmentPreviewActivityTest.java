/*
 * Writes attachment rows for one bill straight into the app's SQLite file, then opens
 * AttachmentPreviewActivity and checks its pager, its k/n counter and its name-and-size caption.
 * Each row is bound with a small blob, a file path in bz1 and, in bz3, a byte size of 1024 times
 * the row number. One intent is reused and amended for the later launches, so extras set earlier
 * carry over. The main looper is idled before the views are read.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttachmentPreviewActivityTest {

	// A bill's three attachments become three pages, opened at 默认序号, with name and k/n shown while swiping
	@Test
	public void pagesThroughBillAttachmentsWithCounter() {
		// initDatabase must run first so that qmsoft.data and its tables exist before the file is
		// opened directly.
		new AppDatabase().initDatabase();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/qmsoft.data", null, SQLiteDatabase.OPEN_READWRITE);
		for (int i = 1; i <= 3; i++)
			db.execSQL("insert into qm_srzcfj(id,name,fjid,fjxh,fjnr,bz1,bz2,bz3,bz4,bz5) values(?,?,?,?,?,?,'0',?,'','')",
					new Object[] {i, MemoListActivityTest.PHONE, "20190412001", String.valueOf(i), new byte[] {1, 2, 3}, "/sdcard/fj/p" + i + ".jpg", String.valueOf(1024 * i)});
		db.close();
		Intent intent = MemoListActivityTest.start(AttachmentPreviewActivity.class, "20190412001");
		intent.putExtra("默认序号", "2").putExtra("单据详情", "2019年04月12日").putExtra("附件路径", "").putExtra("附件大小", "");
		AttachmentPreviewActivity preview = Robolectric.buildActivity(AttachmentPreviewActivity.class, intent).setup().get();
		ViewPager pager = preview.findViewById(R.id.rg_n19795);
		TextView name = preview.findViewById(R.id.rg_n19803);
		TextView counter = preview.findViewById(R.id.rg_n19804);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, pager.getAdapter().getCount());
		// 默认序号 counts from 1 and the pager from 0, so "2" opens item index 1.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", counter.getText().toString());
		// The caption takes the file name from the bz1 path and the size from bz3: 2 × 1024 = 2048
		// bytes, formatted by DateFileUtil.formatFileSize.
		assertEquals("p2.jpg (" + DateFileUtil.formatFileSize(2048) + ")", name.getText().toString());
		assertEquals("2019年04月12日", ((TextView) preview.findViewById(R.id.rg_n19799)).getText().toString());

		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/3", counter.getText().toString());
		assertEquals("p3.jpg (" + DateFileUtil.formatFileSize(3072) + ")", name.getText().toString());
		pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1/3", counter.getText().toString());

		// with five rows the first four are shown; 默认序号 5 stops at the last page
		db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/qmsoft.data", null, SQLiteDatabase.OPEN_READWRITE);
		for (int i = 4; i <= 5; i++)
			db.execSQL("insert into qm_srzcfj(id,name,fjid,fjxh,fjnr,bz1,bz2,bz3,bz4,bz5) values(?,?,?,?,?,?,'0',?,'','')",
					new Object[] {i, MemoListActivityTest.PHONE, "20190412001", String.valueOf(i), new byte[] {1, 2, 3}, "/sdcard/fj/p" + i + ".jpg", String.valueOf(1024 * i)});
		db.close();
		preview = Robolectric.buildActivity(AttachmentPreviewActivity.class, intent.putExtra("默认序号", "5")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Only four pages are built, so 默认序号 5 lands on the last one: 4/4 with p4.jpg and 4096
		// bytes.
		assertEquals("4/4|p4.jpg (" + DateFileUtil.formatFileSize(4096) + ")", ((TextView) preview.findViewById(R.id.rg_n19804)).getText() + "|" + ((TextView) preview.findViewById(R.id.rg_n19803)).getText());
		// a bill with no attachment rows yet (one just added to it is not saved): one empty page
		preview = Robolectric.buildActivity(AttachmentPreviewActivity.class, intent.putExtra("单据编号", "20190412002").putExtra("默认序号", "1")).setup().get();
		assertEquals("1/1", ((TextView) preview.findViewById(R.id.rg_n19804)).getText().toString());
	}
}
