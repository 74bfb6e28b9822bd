/*
 * Runs LoginRegisterActivity against a QmwebServer started per test, reached through the
 * qmweb.base property as in HttpQueryClientTest. The activity is built in setUp only after the
 * property is set. The test switches to the register form, asks for a code, reads it back from the
 * server's qm_sms table with a separate HttpQueryClient, and registers. It then switches to login
 * and checks a wrong password, an unknown number and a correct login.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.QmwebServer;

// 用服务器存下的验证码注册手机号，登录（错误口令有提示），登录结果交回主窗口
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {
	static final String PHONE = "13912345678";
	QmwebServer server;
	LoginRegisterActivity window;

	@Before
	public void setUp() throws Exception {
		server = new QmwebServer(0, null);
		server.start();
		System.setProperty("qmweb.base", "http://127.0.0.1:" + server.port() + "/qmweb");
		window = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		System.clearProperty("qmweb.base");
	}

	void type(int id, String text) {
		((EditText) window.findViewById(id)).setText(text);
	}

	void tap(int id) {
		window.findViewById(id).performClick();
	}

	@Test
	public void registerWithStoredCodeThenLogIn() {
		tap(R.id.rg_n14637);
		type(R.id.rg_n14660, PHONE);
		tap(R.id.rg_n14666);
		// The code the server stored for this phone is read back directly, so the test can type
		// the right one.
		String code = new HttpQueryClient().fetchArticleBody("select yzm from qm_sms where userid='" + PHONE + "' and sffs='1'");
		type(R.id.rg_n14665, code);
		type(R.id.rg_n14670, "pw1");
		tap(R.id.rg_n14672);
		assertEquals("用户注册成功，欢迎使用本软件！", ShadowToast.getTextOfLatestToast());

		tap(R.id.rg_n14673);
		type(R.id.rg_n14625, PHONE);
		type(R.id.rg_n14630, "bad");
		tap(R.id.rg_n14636);
		assertEquals("登录用户口令验证失败，请输入正确的的登录用户口令！", ShadowToast.getTextOfLatestToast());
		// 未注册的固定号码也要经服务端校验
		type(R.id.rg_n14625, "13000000000");
		tap(R.id.rg_n14636);
		// 13000000000 was never registered on this server, so the unknown-user message comes back.
		assertEquals("获取登录用户失败，请确认用户是否正确！", ShadowToast.getTextOfLatestToast());
		type(R.id.rg_n14625, PHONE);
		type(R.id.rg_n14630, "pw1");
		tap(R.id.rg_n14636);
		// A correct login finishes the window with result code 1 and hands the phone back under
		// 用户登录.
		assertTrue(window.isFinishing());
		assertEquals(1, shadowOf(window).getResultCode());
		assertEquals(PHONE, shadowOf(window).getResultIntent().getStringExtra("用户登录"));
	}
}
