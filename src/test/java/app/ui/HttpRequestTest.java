/*
 * Checks HttpRequest.fetch against a local HTTP server that answers the weather path with a fixed
 * JSON body. The server records the method and query it receives, and the test checks them, the
 * response code put into HttpResponseInfo, and the fields read from lives[0] after the bytes are
 * turned into UTF-8 text.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import hsh.Java.gn.JSON.JsonFieldReader;
import hsh.Java.jb.Strings;
import hsh.Java.jb.Charsets;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 天气查询的 GET: HttpRequest 取回响应体字节, 按 UTF-8 转文本后读 lives[0] 的字段
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
	HttpServer server;
	/**
	 * Written on the server's handler thread and read after fetch returns.
	 */
	String query;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which the test reads back from getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/v3/weather/weatherInfo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				query = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery();
				// The body is encoded as UTF-8 so the decoding step in the test has something to
				// check, including the "≤" character.
				byte[] body = "{\"lives\":[{\"weather\":\"晴\",\"temperature\":\"25\",\"winddirection\":\"东\",\"windpower\":\"≤3\"}]}".getBytes("UTF-8");
				// The length given is the byte count, which is larger than the character count for
				// these Chinese characters.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream os = exchange.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		// A delay of 0 stops the server at once, so the next test can bind its own server.
		server.stop(0);
	}

	@Test
	public void getReturnsBodyBytesThatTheWeatherFieldsAreReadFrom() {
		HttpResponseInfo response = new HttpResponseInfo();
		byte[] data = HttpRequest.fetch("http://127.0.0.1:" + server.getAddress().getPort() + "/v3/weather/weatherInfo?city=110101&key=k",
				0, null, null, null, true, null, 0, 5000, response);
		assertEquals("GET city=110101&key=k", query);
		assertEquals(200, response.responseCode);
		// lives is read as an array of JSON strings, one per object, and each field is then read
		// from the first one with an empty default.
		String[] lives = JsonFieldReader.getStringArrayFromJson(Strings.bytesToString(data, Charsets.UTF_8), "lives", null);
		assertEquals(1, lives.length);
		assertArrayEquals(new String[] {"晴", "25", "东", "≤3"}, new String[] {JsonFieldReader.getStringFromJson(lives[0], "weather", ""),
				JsonFieldReader.getStringFromJson(lives[0], "temperature", ""), JsonFieldReader.getStringFromJson(lives[0], "winddirection", ""),
				JsonFieldReader.getStringFromJson(lives[0], "windpower", "")});
	}
}
