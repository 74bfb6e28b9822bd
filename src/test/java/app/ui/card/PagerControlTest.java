/*
 * Checks that PagerControl hands its pages to the ViewPager, that the adapter count follows the
 * pages, and that changing the current page reaches the page listener. Pages are set after
 * clearing and notifying, and clearing again brings the count back to zero once the looper has
 * run.
 */
package app.ui.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.AndroidViewGroup;
import app.ui.LinearBox;

@RunWith(RobolectricTestRunner.class)
public class PagerControlTest
{
	@Test
	public void pagerShowsThePagesCountsThemAndReportsTheSelectedPage()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final int[] selected = {-1};
		PagerControl pager = new PagerControl(activity, new ViewPager(activity));
		pager.onInitControlContent(activity, null);
		pager.setPageListener(new PagerControl.PageListener() {
			public int dispatch(PagerControl objSource, int nTagNumber, int pageIndex) {
				selected[0] = pageIndex;
				return 0;
			}
		}, 0);
		// The pager is put on screen so it is laid out and can add its page views.
		activity.setContentView(pager.GetViewPager());

		List<AndroidViewGroup> pages = new ArrayList<AndroidViewGroup>();
		for (int i = 0; i < 3; i++) pages.add(new LinearBox(activity, new LinearLayout(activity)));
		pager.clearPages();
		// The adapter is told about the change after each clear, so the pager does not keep a
		// stale count.
		pager.notifyDataSetChanged();
		pager.setPages(pages);
		// Moving to page 2 is what the listener reports as the selected page.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(3, pager.GetViewPager().getAdapter().getCount());
		assertEquals(2, selected[0]);
		// The page for index 2 has to be a child of the ViewPager once the pager has laid out its
		// pages.
		assertEquals(pages.get(2).GetView().getParent(), pager.GetViewPager());

		pager.clearPages();
		pager.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		// After clearing and notifying, the adapter reports no pages.
		assertEquals(0, pager.GetViewPager().getAdapter().getCount());
	}
}
