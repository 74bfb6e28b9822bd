// Stand-in for the app's web server (http://192.168.8.101:80/qmweb: Selecttxt.asp, zxsql.asp, hqyzm.asp): runs the sent SQL on H2.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QmwebServer {
	static final Charset GBK = Charset.forName("GBK");
	// SQL Server 的 CONVERT(varchar(n),表达式,20|120) 即 yyyy-mm-dd hh:mi:ss，H2 的 CONVERT 不带样式参数
	static final Pattern CONVERT_STYLE = Pattern.compile("(?i)CONVERT\\s*\\(\\s*n?varchar\\s*\\(\\s*\\d+\\s*\\)\\s*,\\s*([\\w.]+\\s*(?:\\(\\s*\\))?)\\s*,\\s*1?20\\s*\\)");

	protected final HttpServer http;
	protected final Connection conn;
	protected final SecureRandom random = new SecureRandom();

	/** dataDir 为 null 时数据只在内存中 */
	public QmwebServer(int port, String dataDir) throws Exception {
		String url = dataDir == null ? "jdbc:h2:mem:qmweb" + System.nanoTime() + ";DB_CLOSE_DELAY=-1"
				: "jdbc:h2:file:" + new File(dataDir, "qmweb").getAbsolutePath();
		// MODE=MSSQLServer gives H2 only part of SQL Server's syntax; statements using the rest
		// fail, and the error message is sent back as the reply.
		conn = DriverManager.getConnection(url + ";MODE=MSSQLServer", "sa", "");
		String schema = new String(Files.readAllBytes(new File(StandInServers.dir(), "qmweb.sql").toPath()), StandardCharsets.UTF_8);
		String err = execute(schema);
		if (!err.equals("OK")) throw new SQLException(err);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/qmweb/Selecttxt.asp", ex -> answer(ex, select(requestText(ex))));
		http.createContext("/qmweb/zxsql.asp", ex -> answer(ex, execute(requestText(ex))));
		http.createContext("/qmweb/hqyzm.asp", ex -> answer(ex, issueCode(requestText(ex))));
	}

	public void start() {
		http.start();
	}

	public void stop() throws SQLException {
		http.stop(0);
		conn.close();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	// 请求体为 "名称=" + Base64(GBK 文本)；Base64 可能带换行，也可能被表单编码
	static String requestText(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String b64 = body.substring(body.indexOf('=') + 1);
		if (b64.indexOf('%') >= 0) b64 = URLDecoder.decode(b64, StandardCharsets.ISO_8859_1);
		b64 = b64.replace(' ', '+');
		return new String(java.util.Base64.getMimeDecoder().decode(b64), GBK);
	}

	static void answer(HttpExchange ex, String text) throws IOException {
		byte[] data = text.getBytes(GBK);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=GBK");
		ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	// 查询：行以 \n、列以 | 分隔，放在 <nr></nr> 内；出错时回错误信息
	synchronized String select(String sql) {
		StringBuilder sb = new StringBuilder("<nr>");
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(translate(sql))) {
			int n = rs.getMetaData().getColumnCount();
			boolean first = true;
			while (rs.next()) {
				if (!first) sb.append('\n');
				first = false;
				for (int i = 1; i <= n; i++) {
					if (i > 1) sb.append('|');
					String v = rs.getString(i);
					sb.append(v == null ? "" : v);
				}
			}
		} catch (SQLException e) {
			return e.getMessage();
		}
		return sb.append("</nr>").toString();
	}

	// 执行语句：一行（或 ; 后）一条，全部成功回 OK（空批也是），否则回错误信息
	synchronized String execute(String batch) {
		try (Statement st = conn.createStatement()) {
			for (String sql : split(batch)) st.execute(translate(sql));
		} catch (SQLException e) {
			return e.getMessage();
		}
		return "OK";
	}

	// 验证码：旧的作废（sffs='0'），新的存入 qm_sms（sffs='1'），不发短信，只打印
	synchronized String issueCode(String userid) {
		String code = String.format("%06d", random.nextInt(1000000));
		try (PreparedStatement up = conn.prepareStatement("update qm_sms set sffs='0' where userid=? and sffs='1'");
				PreparedStatement in = conn.prepareStatement("insert into qm_sms(userid,yzm,sffs,fssj) values(?,?,'1',CURRENT_TIMESTAMP)")) {
			up.setString(1, userid);
			up.executeUpdate();
			in.setString(1, userid);
			in.setString(2, code);
			in.executeUpdate();
		} catch (SQLException e) {
			return e.getMessage();
		}
		System.out.println("qmweb: 验证码 " + userid + " " + code);
		return "OK";
	}

	// 按引号外的换行和分号拆分语句，跳过空行和 -- 注释行
	static List<String> split(String batch) {
		List<String> list = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false;
		for (char c : (batch + "\n").toCharArray()) {
			if (c == '\'') quoted = !quoted;
			if (!quoted && (c == '\n' || c == ';')) {
				String s = sb.toString().trim();
				if (!s.isEmpty() && !s.startsWith("--")) list.add(s);
				sb.setLength(0);
			} else {
				sb.append(c);
			}
		}
		return list;
	}

	// 只改引号外的部分
	static String translate(String sql) {
		StringBuilder sb = new StringBuilder();
		String[] parts = sql.split("'", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) sb.append('\'');
			if (i % 2 == 0) {
				Matcher m = CONVERT_STYLE.matcher(parts[i]);
				sb.append(m.replaceAll("FORMATDATETIME($1,'yyyy-MM-dd HH:mm:ss')"));
			} else {
				sb.append(parts[i]);
			}
		}
		return sb.toString();
	}
}
