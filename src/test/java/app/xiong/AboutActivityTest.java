/*
 * Starts AboutActivity through Robolectric and checks that the 类别 extra chooses which panel shows,
 * that the colour extras reach the views, and that the back row closes the window. The static open
 * helper builds the intent, and each call creates a separate activity.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * setup() runs create, start and resume, so the views are filled in before the test reads
	 * them.
	 */
	static AboutActivity open(String kind) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
		// The colours travel as ARGB ints. 0xFF333333 comes back below as the text colour of
		// rg_n20619, which shows that 公用字体颜色1 is applied.
		intent.putExtra("手机号", "99999999999").putExtra("类别", kind).putExtra("状态栏背景色", 0xFF2196F3).putExtra("公用字体颜色1", 0xFF333333);
		return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
	}

	// 类别 "关于" 显示关于面板，"用户协议" 显示协议；返回行关闭窗口
	@Test
	public void showsAboutPanelOrAgreementByKind() {
		AboutActivity about = open("关于");
		assertEquals("关于", ((TextView) about.findViewById(R.id.rg_n20613)).getText().toString());
		assertEquals(View.VISIBLE, about.findViewById(R.id.rg_n20616).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.rg_n20641).getVisibility());
		assertEquals(0xFF333333, ((TextView) about.findViewById(R.id.rg_n20619)).getCurrentTextColor());

		AboutActivity agreement = open("用户协议");
		assertEquals(View.GONE, agreement.findViewById(R.id.rg_n20616).getVisibility());
		assertEquals(View.VISIBLE, agreement.findViewById(R.id.rg_n20641).getVisibility());
		// The agreement text sits in an EditText, and only its opening words are checked, so later
		// edits to the wording don't break the test.
		assertTrue(((EditText) agreement.findViewById(R.id.rg_n20643)).getText().toString().startsWith("本服务协议"));

		// performClick runs the listener at once, so isFinishing is already true when finish() is
		// called from the back row.
		agreement.findViewById(R.id.rg_n20611).performClick();
		assertTrue(agreement.isFinishing());
	}
}
