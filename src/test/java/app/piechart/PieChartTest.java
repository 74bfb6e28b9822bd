/*
 * Checks that slices built the same way the report window builds them reach the PieChartView held
 * by PieChartControl. The test builds two slices whose target amounts are 30 and 70, sets the
 * centre text, hands the data to the control and starts the data animation. It then moves the main
 * looper clock forward two seconds so the animation can finish, and reads the view's own chart
 * data.
 */
package app.piechart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PieChartTest {
	@Test
	public void chartGetsItsSlicesFromTheWrapper() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PieChartControl chart = new PieChartControl(activity, new PieChartView(activity));
		// The control is initialised before any data is set, the same way the other control tests
		// do it.
		chart.onInitControlContent(activity, null);

		// 与报表窗口画饼形图的步骤相同
		List<SliceValue> values = new ArrayList<SliceValue>();
		int[] colors = { Color.RED, Color.BLUE };
		float[] amounts = { 30f, 70f };
		for (int i = 0; i < 2; i++) {
			SliceValue sliceValue = new SliceValue();
			SliceValueSetters.setSliceColor(sliceValue, colors[i]);
			// Only the target is set; the value reaches 70 through the data animation.
			sliceValue.setTarget(amounts[i]);
			SliceCollectionUtils.addSlice(values, sliceValue);
		}
		PieChartData data = new PieChartData(values);
		PieChartDataSetters.setCenterText2(data, "总支出");
		chart.setChartData(data);
		chart.startDataAnimation();
		// Two seconds of virtual time lets the animation move each slice from its start value to
		// its target before the value is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		List<SliceValue> shown = chart.GetPieChartView().getPieChartData().getValues();
		assertEquals(2, shown.size());
		assertEquals(Color.BLUE, shown.get(1).getColor());
		// A tolerance of 0.01 allows for float rounding when the animation ends.
		assertEquals(70f, shown.get(1).getValue(), 0.01f);
		assertEquals("总支出", chart.GetPieChartView().getPieChartData().getCenterText2());
	}
}
