/*
 * Runs AccountHomeActivity's first start. It checks that the database file is created with its
 * seeded rows and that the splash shows a 5秒 countdown. It then advances the paused main looper
 * one second at a time until the splash hides and the home views appear.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountHomeActivityTest {

	// The first start creates the seeded database; the splash counts 5秒 down, then the home page shows
	@Test
	public void splashCountsDownToHomePageAndCreatesDatabase() {
		// The database must already exist after setup(), because the file and row checks below run
		// without any further looper time.
		AccountHomeActivity home = Robolectric.buildActivity(AccountHomeActivity.class).setup().get();
		View splash = home.findViewById(R.id.rg_n23572);
		TextView count = home.findViewById(R.id.rg_n23577);
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertEquals("5秒", count.getText().toString());
		assertTrue(new File(home.getFilesDir(), "qmsoft.data").exists());
		// querySql returns the query result as text. Nine qm_zhxx rows are seeded for the default
		// phone 99999999999.
		assertEquals("9", new AppDatabase().querySql("select count(*) from qm_zhxx where name='99999999999'"));

		// Time only moves when idleFor is called, so each one-second step runs the tick due in
		// that second and the label reads 4秒, 3秒, 2秒, 1秒.
		for (int left = 4; left >= 1; left--) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(left + "秒", count.getText().toString());
		}
		// At 1秒 the splash still shows; only the fifth second hides it and reveals rg_n23587 and
		// rg_n23671.
		assertEquals(View.VISIBLE, splash.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, splash.getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23587).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.rg_n23671).getVisibility());
	}
}
