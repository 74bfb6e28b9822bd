/*
 * Drives AccountSelectActivity, the window that records an income or expense. The 对应界面 and 单据详情
 * extras choose between a new entry and editing an existing record. The keypad builds the amount;
 * 确定 saves the row to qm_srzc and its pictures to qm_srzcfj, and returns result 1 with 收支统计=更新.
 * The tests also cover the account, member and date pickers, album and camera attachments, and
 * adding a category through CategoryManageActivity. The helpers at the end open the window, read
 * labels, find popup items and grids, and write small PNG files.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import app.driver.Driver;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSelectActivityTest {

	// 记一笔 — pick a category, type the amount on the keypad, save: a row in qm_srzc and 收支统计=更新 for the home window
	@Test
	public void newRecordFromKeypadIsSavedAndReportsUpdate() {
		// initDatabase supplies the seeded categories, accounts and members that the grid and
		// popups list.
		new AppDatabase().initDatabase();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), AccountSelectActivity.class)
				.putExtra("手机号", "99999999999").putExtra("定位地址", "").putExtra("对应界面", "").putExtra("单据详情", "");
		AccountSelectActivity entry = Robolectric.buildActivity(AccountSelectActivity.class, start).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// the expense grid: 101 餐饮, 102 交通 …
		GridView grid = findGrid(entry.findViewById(R.id.rg_n19167));
		// The grid sits somewhere inside rg_n19167, so findGrid searches down to it. Position 1 is
		// 交通, code 102.
		grid.performItemClick(null, 1, 1);
		assertEquals("交通", ((TextView) entry.findViewById(R.id.rg_n19161)).getText().toString());

		// no amount yet: the amount check refuses it and the window stays
		entry.findViewById(R.id.rg_n19147).performClick();
		// rg_n19147 saves. With no amount the check refuses the save, and the window stays open.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支出金额不能为空"));
		assertFalse(entry.isFinishing());

		for (int key : new int[] {R.id.rg_n19208, R.id.rg_n19209, R.id.rg_n19225, R.id.rg_n19213}) {
			entry.findViewById(key).performClick(); // 1 2 . 4
		}
		assertEquals("12.4", ((TextView) entry.findViewById(R.id.rg_n19162)).getText().toString());
		entry.findViewById(R.id.rg_n19147).performClick();

		// Keys 1, 2, . and 4 give "12.4", which is stored as 12.40 with the default account 001
		// and member 001.
		assertEquals("1|102|001|001|12.40", new AppDatabase().querySql(
				"select szlb,lbdm,zhdm,rydm,je from qm_srzc where name='99999999999'"));
		assertTrue(entry.isFinishing());
		// Result code 1 with 收支统计=更新 is how the home window learns to refresh.
		assertEquals(1, shadowOf(entry).getResultCode());
		assertEquals("更新", shadowOf(entry).getResultIntent().getStringExtra("收支统计"));
	}

	// The account and member popups list their year's balances, a tapped row fills the label; the date dialog sets the date
	@Test
	public void accountMemberAndDateArePicked() {
		new AppDatabase().initDatabase();
		// An income of 80 into account 002 for member 002, dated today, so this year's balances in
		// both popups include it.
		new AppDatabase().executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm) values('1','99999999999','0','001','002','" + new hsh.Java.jb.CalendarDate().format("yyyy-MM-dd") + "',80,'002')");
		AccountSelectActivity entry = open("", "");
		entry.findViewById(R.id.rg_n19189).performClick();
		GridView rows = findGrid(popup().getContentView());
		// Popup rows read code|name|balance. Tapping one closes the popup and copies its name into
		// the label.
		assertEquals("002|储蓄卡|80.00", String.valueOf(rows.getAdapter().getItem(1)));
		rows.performItemClick(null, 1, 1);
		assertFalse(popup().isShowing());
		assertEquals("储蓄卡", text(entry, R.id.rg_n19191));
		entry.findViewById(R.id.rg_n19185).performClick();
		rows = findGrid(popup().getContentView());
		rows.performItemClick(null, 1, 1);
		assertEquals("爱人", text(entry, R.id.rg_n19187));

		entry.findViewById(R.id.rg_n19175).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from zero, so 2 is March. The long label becomes
		// 2026-03-05 and the short one 03-05.
		date.updateDate(2026, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2026-03-05|03-05", text(entry, R.id.rg_n19177) + "|" + text(entry, R.id.rg_n19178));
	}

	// 编辑 in the bill detail window — the row, its remark and attachment are shown; 确定 updates that row
	@Test
	public void recordOpenedForEditIsLoadedAndSavedAsUpdate() throws Exception {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		File photo = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "e2.png"));
		// Record 7 is an income of 50 in category 002 with the remark 红包 encrypted. It has three
		// attachments, fjxh 1 to 3, each holding the PNG path and its size in bz3.
		db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1) values('7','99999999999','0','002','002','2026-03-05',50,'001','','','" + new DateFileUtil().encrypt("红包") + "')");
		for (int fjxh = 1; fjxh <= 3; fjxh++) {
			db.executeSql("insert into qm_srzcfj(id,name,fjid,fjxh,bz1,bz2,bz3) values('" + fjxh + "','99999999999','7','" + fjxh + "','" + photo.getPath() + "','1','" + photo.length() + "')");
		}
		// another record's attachment, id 4: record 7's new ids must not take it
		db.executeSql("insert into qm_srzcfj(id,name,fjid,fjxh,bz1,bz2,bz3) values('4','99999999999','8','1','" + photo.getPath() + "','1','" + photo.length() + "')");
		// 对应界面 "0" opens for edit. 单据详情 holds id|category|amount|member|account, and id 7 selects
		// the row.
		AccountSelectActivity entry = open("0", "7|收红包|+50.00|我|储蓄卡");

		// An income amount is shown in red.
		assertEquals(Color.RED, ((TextView) entry.findViewById(R.id.rg_n19151)).getCurrentTextColor());
		assertEquals("收红包|50.00|2026-03-05|红包|储蓄卡|附件(3)", text(entry, R.id.rg_n19161) + "|" + text(entry, R.id.rg_n19162) + "|"
				+ text(entry, R.id.rg_n19177) + "|" + text(entry, R.id.rg_n19182) + "|" + text(entry, R.id.rg_n19191) + "|" + text(entry, R.id.rg_n19195));
		assertEquals(View.VISIBLE, entry.findViewById(R.id.rg_n19240).getVisibility());
		// the third cell's picture opens the preview on the record's third attachment
		entry.findViewById(R.id.rg_n19240).performClick();
		Intent preview = shadowOf(entry).getNextStartedActivity();
		// The preview gets the record id 7 and starts at attachment 3.
		assertEquals("7|3", preview.getStringExtra("单据编号") + "|" + preview.getStringExtra("默认序号"));

		for (int key : new int[] {R.id.rg_n19203, R.id.rg_n19215, R.id.rg_n19221}) {
			entry.findViewById(key).performClick(); // 清零 6 确定
		}
		// Still a single row with its type and category kept; the amount is replaced by 6, so
		// saving updated record 7 rather than adding a row.
		assertEquals("1|0|002|6", db.querySql("select count(*),szlb,lbdm,sum(je) from qm_srzc"));
		// Record 7 keeps its three attachment rows, and record 8's attachment with id 4 is left
		// alone.
		assertEquals("3", db.querySql("select count(*) from qm_srzcfj where fjid='7' and bz1='" + photo.getPath() + "'"));
		assertEquals("更新", shadowOf(entry).getResultIntent().getStringExtra("收支统计"));

		// a record whose account shows empty is loaded all the same
		entry = open("0", "7|收红包|+6.00|我|");
		// An empty account field in 单据详情 still loads the record, leaving the account label empty.
		assertEquals("收红包|6.00|", text(entry, R.id.rg_n19161) + "|" + text(entry, R.id.rg_n19162) + "|" + text(entry, R.id.rg_n19191));
	}

	// The keypad works through Calculator/DecimalCalc: ← drops a digit, a second operator evaluates the first, 确定 evaluates and saves
	@Test
	public void keypadArithmeticIsEvaluatedAndSaved() {
		new AppDatabase().initDatabase();
		// The shown array gives the amount text after each key. For example: 5 - 9 and then a
		// second - evaluates 5 - 9 to -4.00 and appends -. After 8 ÷ 0 the × is not taken, and
		// typing 2 gives 8÷02, which the next ÷ evaluates as 8 ÷ 2 = 4.00. The last run gives 7 ×
		// 6 = 42.00, then 42 - 2 = 40.00, and 确定 on 40 ÷ 8 shows and saves 5.00.
		AccountSelectActivity entry = open("", "");
		// + 确定 (0 is refused, the + is dropped) 5 - 9 - 2 + 6 (a negative result is an operand) 确定 (0.00 refused) . (the result has its point)
		// 清零 8 ÷ 0 × (no division by 0: × is not taken) 2 ÷ 清零, then . ← . (a removed point can be typed again) 清零, then 7 5 ← × 6 - 2 ÷ 8 确定
		int[] keys = {R.id.rg_n19216, R.id.rg_n19221, R.id.rg_n19214, R.id.rg_n19211, R.id.rg_n19220, R.id.rg_n19211, R.id.rg_n19209, R.id.rg_n19216, R.id.rg_n19215, R.id.rg_n19221,
				R.id.rg_n19225, R.id.rg_n19203, R.id.rg_n19219, R.id.rg_n19204, R.id.rg_n19224, R.id.rg_n19205, R.id.rg_n19209, R.id.rg_n19204, R.id.rg_n19203,
				R.id.rg_n19225, R.id.rg_n19206, R.id.rg_n19225, R.id.rg_n19203, R.id.rg_n19218, R.id.rg_n19214, R.id.rg_n19206, R.id.rg_n19205, R.id.rg_n19215, R.id.rg_n19211,
				R.id.rg_n19209, R.id.rg_n19204, R.id.rg_n19219};
		String[] shown = {"0+", "0", "5", "5-", "5-9", "-4.00-", "-4.00-2", "-6.00+", "-6.00+6", "0.00", "0.00", "", "8", "8÷", "8÷0", "8÷0", "8÷02", "4.00÷", "",
				"0.", "0", "0.", "", "7", "75", "7", "7×", "7×6", "42.00-", "42.00-2", "40.00÷", "40.00÷8"};
		for (int i = 0; i < keys.length; i++) {
			entry.findViewById(keys[i]).performClick();
			assertEquals(shown[i], text(entry, R.id.rg_n19162));
		}
		entry.findViewById(R.id.rg_n19221).performClick();
		assertEquals("5.00", text(entry, R.id.rg_n19162));
		assertEquals("1|5", new AppDatabase().querySql("select szlb,je from qm_srzc"));
		assertTrue(entry.isFinishing());
		// divide rounds 2/3 to the two decimals asked for, 0.67. Delta 0 requires an exact double
		// match.
		assertEquals(0.67, DecimalCalc.divide(2, 3, 2), 0); // the asked number of decimals
	}

	// An album pick and a camera photo fill two cells, a tap previews one, the save writes both to qm_srzcfj
	@Test
	public void attachmentsFromAlbumAndCameraAreShownPreviewedAndSaved() throws Exception {
		new AppDatabase().initDatabase();
		AccountSelectActivity entry = open("", "");
		// rg_n19193 opens the attachment panel rg_n19227.
		entry.findViewById(R.id.rg_n19193).performClick();
		assertEquals(View.VISIBLE, entry.findViewById(R.id.rg_n19227).getVisibility());

		// cell 1 from the album: the picker hands back a content Uri whose _data column is the file
		entry.findViewById(R.id.rg_n19233).performClick();
		// Choosing the album makes the window start ACTION_PICK for a result.
		tapInPopup("从相册选择");
		Intent pick = shadowOf(entry).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The album provider answers with this file path in its _data column, registered under the
		// authority app.xiong.album.
		Driver.Album.picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png")).getPath();
		Robolectric.buildContentProvider(Driver.Album.class).create("app.xiong.album");
		shadowOf(entry).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://app.xiong.album/1")));
		// A filled cell shows its picture view, rg_n19232, and hides its add button, rg_n19233.
		assertEquals(View.VISIBLE, entry.findViewById(R.id.rg_n19232).getVisibility());
		assertEquals(View.GONE, entry.findViewById(R.id.rg_n19233).getVisibility());

		// cell 2 from the camera: it writes the photo through the content Uri the window handed it, into qmjzszfj/
		entry.findViewById(R.id.rg_n19235).performClick();
		// Choosing 手机拍摄 starts the capture intent for the second cell.
		tapInPopup("手机拍摄");
		Intent capture = shadowOf(entry).getNextStartedActivityForResult().intent;
		// The window hands the camera a content Uri. The test writes the PNG through the content
		// resolver, as a camera app would, and the file lands in qmjzszfj under the Uri's last
		// path segment.
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", output.getScheme()); // another app may not be handed a file:// Uri
		File shot = new File(new File(Environment.getExternalStorageDirectory(), "qmjzszfj"), output.getLastPathSegment());
		try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
			Files.copy(image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.png")).toPath(), out);
		}
		// The result data is null, so the window has to use the Uri it handed out.
		shadowOf(entry).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, entry.findViewById(R.id.rg_n19236).getVisibility());

		entry.findViewById(R.id.rg_n19244).performClick(); // 完成
		// After 完成 the label counts the two filled cells.
		assertEquals("附件(2)", text(entry, R.id.rg_n19195));

		entry.findViewById(R.id.rg_n19236).performClick();
		Intent preview = shadowOf(entry).getNextStartedActivity();
		assertEquals(AttachmentPreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(shot.getPath(), preview.getStringExtra("附件路径"));
		// an attachment not yet saved is the preview's one page
		AttachmentPreviewActivity page = Robolectric.buildActivity(AttachmentPreviewActivity.class, preview).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// A single unsaved picture shows as page 1/1, with its name and the size formatted by
		// DateFileUtil.formatFileSize.
		assertEquals("1/1|" + shot.getName() + " (" + DateFileUtil.formatFileSize(shot.length()) + ")", text(page, R.id.rg_n19804) + "|" + text(page, R.id.rg_n19803));

		entry.findViewById(R.id.rg_n19208).performClick();
		entry.findViewById(R.id.rg_n19221).performClick(); // 1 确定
		// Both pictures are saved in cell order as fjxh 1 and 2, each with its path in bz1.
		assertEquals("1|" + Driver.Album.picked + "\n2|" + shot.getPath(), new AppDatabase().querySql("select fjxh,bz1 from qm_srzcfj order by fjxh"));

		// a picture in cell 2 alone is the record's attachment 1, and the record opens for edit with it
		entry = open("", "");
		entry.findViewById(R.id.rg_n19193).performClick();
		entry.findViewById(R.id.rg_n19235).performClick();
		tapInPopup("从相册选择");
		shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://app.xiong.album/1")));
		entry.findViewById(R.id.rg_n19208).performClick();
		entry.findViewById(R.id.rg_n19221).performClick(); // 1 确定
		// The second record, id 2, has its only picture in cell 2, yet it is saved as fjxh 1, so
		// attachments are numbered from 1 in order. Opening it for edit then shows 附件(1).
		assertEquals("2|1", new AppDatabase().querySql("select fjid,fjxh from qm_srzcfj where fjid='2'"));
		assertEquals("附件(1)", text(open("0", "2|餐饮|-1.00|我|现金"), R.id.rg_n19195));
	}

	// 添加 in the category grid opens the category window; the category saved there is in the grid on return
	@Test
	public void categoryAddedInTheManagerIsInTheGridOnReturn() {
		new AppDatabase().initDatabase();
		AccountSelectActivity entry = open("", "");
		GridView grid = findGrid(entry.findViewById(R.id.rg_n19167));
		// The last grid item is 添加. It starts CategoryManageActivity for a result with request
		// code 11.
		grid.performItemClick(null, grid.getCount() - 1, 0); // 添加
		ShadowActivity.IntentForResult manage = shadowOf(entry).getNextStartedActivityForResult();
		assertEquals(CategoryManageActivity.class.getName(), manage.intent.getComponent().getClassName());
		assertEquals(11, manage.requestCode);

		CategoryManageActivity manager = Robolectric.buildActivity(CategoryManageActivity.class, manage.intent).setup().get();
		((TextView) manager.findViewById(R.id.rg_n19706)).setText("打车");
		// Typing 打车 and saving finishes the manager. Its result code and intent are then passed
		// back to the entry window through receiveResult.
		manager.findViewById(R.id.rg_n19696).performClick();
		assertTrue(manager.isFinishing());
		shadowOf(entry).receiveResult(manage.intent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();

		grid = findGrid(entry.findViewById(R.id.rg_n19167));
		// The seeded codes 101 to 112 fill positions 0 to 11, so the new category takes code 113
		// at position 12.
		assertEquals("113|打车", String.valueOf(grid.getAdapter().getItem(12))); // 101…112, then the new code

		// the account popup's 添加 opens the account window
		entry.findViewById(R.id.rg_n19189).performClick();
		tapInPopup("添加");
		assertEquals(AccountStaffActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
	}

	private static AccountSelectActivity open(String mode, String detail) {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), AccountSelectActivity.class)
				.putExtra("手机号", "99999999999").putExtra("定位地址", "").putExtra("对应界面", mode).putExtra("单据详情", detail);
		AccountSelectActivity entry = Robolectric.buildActivity(AccountSelectActivity.class, start).setup().get();
		// Idling lets work posted during creation finish before the caller reads any view.
		shadowOf(Looper.getMainLooper()).idle();
		return entry;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the latest PopupWindow the application shadow has seen, even after it has been
	 * dismissed, which is why the tests can check isShowing on it.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Looks through the popup's touchable views for a TextView whose text equals the label exactly
	 * and clicks the first match. If none matches it throws an AssertionError that names the
	 * label.
	 */
	private static void tapInPopup(String label) {
		ViewGroup content = (ViewGroup) popup().getContentView();
		for (View v : content.getTouchables()) {
			if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no " + label + " in the popup");
	}

	/**
	 * Writes an 8×8 blue PNG, creating the parent folders first, so the attachment has real image
	 * bytes and a non-zero size.
	 */
	private static File image(File file) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * Depth-first search that returns the first GridView at or under the view, or null if there is
	 * none.
	 */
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
