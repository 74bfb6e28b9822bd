/*
 * Starts a QmwebServer for each test and points HttpQueryClient at it through the qmweb.base
 * system property. tearDown clears the property again so no later test sees it. submitQuery sends
 * newline-separated statements and answers "OK". fetchArticleBody returns rows with columns joined
 * by "|" and rows by "\n".
 */
package app.xiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.QmwebServer;

// 登录、注册与云同步所用的三个请求，经 HttpQueryClient 发到 web 服务器替身
@RunWith(RobolectricTestRunner.class)
public class HttpQueryClientTest {
	QmwebServer server;
	HttpQueryClient client;

	@Before
	public void setUp() throws Exception {
		server = new QmwebServer(0, null);
		server.start();
		// The port is read back through port() rather than fixed, and the property must be set
		// before the client is made.
		System.setProperty("qmweb.base", "http://127.0.0.1:" + server.port() + "/qmweb");
		client = new HttpQueryClient();
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		System.clearProperty("qmweb.base");
	}

	@Test
	public void statementsThenRowsInNrForm() {
		// An empty batch still answers OK.
		assertEquals("OK", client.submitQuery(""));
		// Two statements go in one call; the doubled quote in 'a''b' is stored as a'b, and the
		// first row's time comes from the server's GETDATE.
		assertEquals("OK", client.submitQuery("insert into qm_jz_bwl values('1','N','2024-01-01','备忘','t','','','','','',CONVERT(varchar(100),GETDATE(),20))\n"
				+ "insert into qm_jz_bwl values('2','N','2024-01-02','a''b','t','','','','','','x')"));
		String[] rows = client.fetchArticleBody("select id,'P'name,nr,bz1,bz2,tbsj from qm_jz_bwl where name='N' order by id").split("\n");
		// Only the timestamp's shape is checked, since its value depends on the clock.
		assertTrue(rows[0], rows[0].matches("1\\|P\\|备忘\\|\\|\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("2|P|a'b|||x", rows[1]);
		assertEquals("2", client.fetchArticleBody("select count(*)jl from qm_jz_bwl where name='N'"));
	}

	@Test
	public void verificationCodeIsStoredOncePerPhone() {
		assertEquals("OK", client.fetchVerificationCode("13800138000"));
		assertEquals("OK", client.fetchVerificationCode("13800138000"));
		String code = client.fetchArticleBody("select yzm from qm_sms where userid='13800138000' and sffs='1'");
		// A second stored code would make the result two lines and fail this six-digit match.
		assertTrue(code, code.matches("\\d{6}"));
	}
}
