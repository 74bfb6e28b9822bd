/*
 * Checks the list-style controls over CustomListView. The control asks the window for each row
 * through a creator or bind listener when the view is laid out, and a tap on a row reports the
 * row's index, and for CustomListBox its tag, to the registered handler. Rows are a LinearLayout
 * holding one TextView, so the tests read the text back through the first child. The three tests
 * cover a list box, a list with its own adapter and holder, and a three-column table.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListControlTest
{
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Shared across row requests in one test; checking with containsAll allows a row to be asked
	 * for more than once.
	 */
	private final List<Integer> asked = new ArrayList<Integer>();
	/**
	 * Index and tag from the last tap, -1 until a tap arrives.
	 */
	private final int[] tapped = {-1, -1};

	/** A row as the windows build it: a layout holding one text. */
	private LinearBox row(Object text)
	{
		LinearLayout layout = new LinearLayout(activity);
		TextView textView = new TextView(activity);
		textView.setText(String.valueOf(text));
		layout.addView(textView);
		return new LinearBox(activity, layout);
	}

	/** Shows the control's view and lays it out, so the list asks for its rows. */
	private AbsListView show(AndroidView control)
	{
		activity.setContentView(control.GetView());
		shadowOf(Looper.getMainLooper()).idle();
		return (AbsListView) control.GetView();
	}

	/**
	 * Takes the first child of the row layout as a TextView, the shape row builds.
	 */
	private static String text(View row)
	{
		return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
	}

	private void tap(AbsListView view, int index)
	{
		// Uses the on-screen child at the same index, which matches the position only while every
		// item fits on screen without scrolling.
		view.performItemClick(view.getChildAt(index), index, view.getItemIdAtPosition(index));
	}

	@Test
	public void listAsksTheWindowForEachRowAndReportsTheTappedIndex()
	{
		CustomListBox list = new CustomListBox(activity, new CustomListView(activity));
		list.onInitControlContent(activity, null);
		list.setRowCreator(new CustomListBox.RowCreator() {
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo item) {
				asked.add(item.rowIndex);
				// The row shows the adapter item at the index asked for, so the fourth row would
				// read "餐饮".
				item.itemLayout = row(objSource.getAdapter().getItem(item.rowIndex));
				return 0;
			}
		}, 0);
		list.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			public int dispatch(ItemControl objSource, int nTagNumber, int index) {
				tapped[0] = index;
				tapped[1] = nTagNumber;
				return 0;
			}
		}, 11);
		// Clears items the control may hold after init before the three test items are added.
		list.getAdapter().clear();
		for (String s : new String[] {"2019-03", "工资", "餐饮"}) list.getAdapter().add(s, -1);

		AbsListView view = show(list);
		assertEquals(3, view.getChildCount());
		// Every index 0 to 2 must have been asked for, in any order.
		assertTrue(asked.containsAll(Arrays.asList(0, 1, 2)));
		assertEquals("餐饮", text(view.getChildAt(2)));

		tap(view, 1);
		assertEquals(1, tapped[0]);
		assertEquals(11, tapped[1]);
	}

	@Test
	public void englishListTakesTheRowFromCachedView()
	{
		ListControl list = new ListControl(activity, new CustomListView(activity));
		list.onInitControlContent(activity, null);
		list.setBindListener(new ListControl.BindListener() {
			public int dispatch(ListControl objSource, int nTagNumber, ItemHolder holder) {
				// This control takes its row from the holder's cachedView rather than from an
				// ItemInfo.
				holder.cachedView = row(objSource.getAdapter().getItem(holder.position));
				return 0;
			}
		}, 0);
		list.setSelectListener(new ListItemAdapter.SelectListener() {
			public int dispatch(ListItemAdapter objSource, int nTagNumber, int position) {
				tapped[0] = position;
				return 0;
			}
		}, 0);
		list.getAdapter().add("1|现金", -1);
		list.getAdapter().add("2|银行卡", -1);

		AbsListView view = show(list);
		assertEquals("2|银行卡", text(view.getChildAt(1)));
		tap(view, 1);
		assertEquals(1, tapped[0]);
	}

	@Test
	public void tableAsksForEachCellAndReportsTheTappedIndex()
	{
		CustomTable table = new CustomTable(activity, new CustomListView(activity));
		table.onInitControlContent(activity, null);
		// With three columns, five items fill row one with indices 0 to 2 and row two with 3 and
		// 4.
		table.setColumnCount(3);
		table.setItemCreator(new CustomTable.ItemCreator() {
			public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo item) {
				asked.add(item.rowIndex);
				item.itemLayout = row(objSource.getAdapter().getItem(item.rowIndex));
				return 0;
			}
		}, 0);
		table.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			public int dispatch(ItemControl objSource, int nTagNumber, int index) {
				tapped[0] = index;
				return 0;
			}
		}, 0);
		for (String s : new String[] {"记账", "报表", "资产", "备忘录", "发现"}) table.getAdapter().add(s, -1);

		AbsListView view = show(table);
		assertEquals(5, view.getChildCount());
		assertTrue(asked.containsAll(Arrays.asList(0, 1, 2, 3, 4)));
		// 三列: 第四格在第二行的开头
		assertEquals(view.getChildAt(0).getLeft(), view.getChildAt(3).getLeft());
		// Index 3 starts the second row, so it lies lower and lines up with index 0.
		assertTrue(view.getChildAt(3).getTop() > view.getChildAt(0).getTop());

		tap(view, 4);
		assertEquals(4, tapped[0]);
	}
}
