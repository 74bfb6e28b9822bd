/*
 * Checks that setters on the control wrappers reach the Android views they hold, and that view
 * events come back to the listeners registered on the wrappers with the source and the tag. Each
 * test builds a wrapper around a new widget, calls onInitControlContent, and then either reads the
 * view or triggers it. Listeners append to a shared events list, and the tests check both the
 * order and the count of what arrives.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// 控件的设定到达 view; view 的事件带着来源与标记到达窗口注册的监听器
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own activity
	 * and an empty events list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<Object> events = new ArrayList<Object>();

	@Test
	public void settersReachTheViewAndARowTakesItsChildren() {
		LinearBox row = new LinearBox(activity, new LinearLayout(activity));
		row.onInitControlContent(activity, null);
		TextBox label = new TextBox(activity, new TextView(activity));
		label.onInitControlContent(activity, null);
		label.setCaption("工资");
		label.setVisibility(View.INVISIBLE);
		row.appendChild(label, null);
		// The weight is set after appendChild, when the label's view already sits in the row and
		// has the row's layout params.
		row.setChildWeight(label, 1.0);

		assertEquals("工资", label.GetTextView().getText().toString());
		assertEquals(View.INVISIBLE, label.GetView().getVisibility());
		assertSame(label.GetView(), row.GetViewGroup().getChildAt(0));
		// The weight of 1.0 arrives as a LinearLayout.LayoutParams float, checked for an exact
		// match.
		assertEquals(1.0f, ((LinearLayout.LayoutParams) label.GetView().getLayoutParams()).weight, 0f);
	}

	@Test
	public void clickAndTextChangeReachTheListenersWithSourceAndTag() {
		final PushButton button = new PushButton(activity, new Button(activity));
		button.onInitControlContent(activity, null);
		button.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				events.add(objSource);
				events.add(nTagNumber);
				return 0;
			}
		}, 7);
		EditBox input = new EditBox(activity, new EditText(activity));
		input.onInitControlContent(activity, null);
		input.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				events.add(objSource.GetTextView().getText().toString());
				events.add(nTagNumber);
				return 0;
			}
		}, 3);

		// The click comes first and the text change second, which fixes the order of the four
		// events.
		button.GetView().performClick();
		input.GetTextView().setText("13800000000");

		// Four entries means each listener ran exactly once: source and tag 7, then text and tag
		// 3.
		assertEquals(4, events.size());
		assertSame(button, events.get(0));
		assertEquals(7, events.get(1));
		assertEquals("13800000000", events.get(2));
		assertEquals(3, events.get(3));
	}

	@Test
	public void switchAndCheckBoxReportTheirState() {
		SwitchControl reminder = new SwitchControl(activity, new Switch(activity));
		reminder.onInitControlContent(activity, null);
		reminder.setCheckListener(new CheckableControl.CheckListener() {
			@Override
			public int dispatch(CheckableControl objSource, int nTagNumber, boolean isChecked) {
				// Puts the switch's real state next to the reported flag, so the test sees that
				// the view changed and the event agrees with it.
				events.add(((SwitchControl) objSource).GetCompoundButton().isChecked());
				events.add(isChecked);
				return 0;
			}
		}, 0);
		// Unlike the other controls, this one is made by a factory, without a view being passed
		// in.
		CheckBoxControl box = CheckBoxControl.sNewInstance(activity, null);
		box.setCheckChangeListener(new ViewControlBase.CheckChangeListener() {
			@Override
			public int dispatch(ViewControlBase objSource, int nTagNumber, boolean isChecked) {
				events.add(isChecked);
				events.add(nTagNumber);
				return 0;
			}
		}, 5);

		// Setting the state in code fires the check listener just as a tap would.
		reminder.setChecked(true);
		box.GetView().performClick();

		assertEquals(4, events.size());
		// Both the view state and the reported flag must be true.
		assertTrue((Boolean) events.get(0) && (Boolean) events.get(1));
		assertTrue((Boolean) events.get(2));
		assertEquals(5, events.get(3));
		assertTrue(((CheckBox) box.GetView()).isChecked());
	}
}
