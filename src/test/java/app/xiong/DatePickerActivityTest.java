/*
 * Checks DatePickerActivity's range mode by tapping days on its CalendarView. tapDay clicks a day
 * through the month view's accessibility node provider, the route accessibility services use. The
 * first tap sets the start. An earlier day is then refused with a toast and the picker stays open.
 * The next valid day finishes it with result code 2 and the joined range.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CalendarView;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatePickerActivityTest {

	/** Taps a day of March 2024 on the calendar, through the month view's day click (as accessibility does). */
	static void tapDay(View view, int day) {
		// The month view is matched by its simple class name. Virtual node 1 is read only for its
		// description, so only the view showing March 2024 gets the click.
		if (view.getClass().getSimpleName().equals("SimpleMonthView")
				&& String.valueOf(view.getAccessibilityNodeProvider().createAccessibilityNodeInfo(1).getContentDescription()).endsWith("March 2024")) {
			// The virtual view id is the day of the month, so day 20 clicks March 20.
			view.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
		} else if (view instanceof ViewGroup) {
			// Recurses into every child; a tree without a March 2024 month view gets no click at
			// all.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapDay(((ViewGroup) view).getChildAt(i), day);
		}
	}

	// Start then end date from the calendar; an end before the start is refused; the range goes back to the caller
	@Test
	public void picksStartThenEndAndReturnsTheRange() {
		// 选择日期来源 2 selects the start-then-end mode, and the same 2 comes back as the result code.
		Intent intent = new Intent().putExtra("选择日期来源", 2).putExtra("状态栏背景色", 0);
		DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, intent).setup().get();
		CalendarView calendar = picker.findViewById(R.id.rg_n18822);
		Calendar march = Calendar.getInstance();
		march.set(2024, Calendar.MARCH, 15);
		// Moves the calendar to March 2024 so tapDay has a matching month view; the looper is
		// idled before any tap.
		calendar.setDate(march.getTimeInMillis());
		shadowOf(Looper.getMainLooper()).idle();

		tapDay(calendar, 20);
		assertEquals("2024-03-20", ((TextView) picker.findViewById(R.id.rg_n18813)).getText().toString());
		tapDay(calendar, 5);
		assertEquals("结束日期不能小于开始日期!", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());

		tapDay(calendar, 25);
		assertTrue(picker.isFinishing());
		assertEquals(2, shadowOf(picker).getResultCode());
		// Start and end come back joined by " 至 " in one extra.
		assertEquals("2024-03-20 至 2024-03-25", shadowOf(picker).getResultIntent().getStringExtra("选择日期"));
	}
}
