// Stand-in for the AMap weather API (https://restapi.amap.com/v3/weather/weatherInfo): live weather from weather.txt.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class WeatherServer {
	static final String[] FIELDS = {"weather", "temperature", "winddirection", "windpower", "humidity"};

	protected final HttpServer http;
	protected final Map<String, String[]> cities = new HashMap<>();

	public WeatherServer(int port) throws Exception {
		// 每行：城市编码|weather|temperature|winddirection|windpower|humidity
		for (String line : Files.readAllLines(new File(StandInServers.dir(), "weather.txt").toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (!line.startsWith("#") && f.length == FIELDS.length + 1) cities.put(f[0].trim(), f);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/v3/weather/weatherInfo", ex -> {
			String city = "";
			String query = ex.getRequestURI().getRawQuery();
			// Only city is read and key and extensions are ignored, unlike the AMap API, which
			// rejects a missing key and gives forecasts for extensions=all.
			for (String p : query == null ? new String[0] : query.split("&")) {
				if (p.startsWith("city=")) city = URLDecoder.decode(p.substring(5), StandardCharsets.UTF_8);
			}
			byte[] data = lives(cities.get(city)).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			ex.sendResponseHeaders(200, data.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(data);
			}
		});
	}

	// 不认识的城市没有 lives
	static String lives(String[] f) {
		if (f == null) return "{\"status\":\"1\",\"count\":\"0\",\"info\":\"OK\",\"lives\":[]}";
		// Lives here lack the province, city, adcode and reporttime fields that AMap returns.
		StringBuilder sb = new StringBuilder("{\"status\":\"1\",\"count\":\"1\",\"info\":\"OK\",\"lives\":[{");
		for (int i = 0; i < FIELDS.length; i++) {
			if (i > 0) sb.append(',');
			sb.append('"').append(FIELDS[i]).append("\":\"").append(f[i + 1].trim().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return sb.append("}]}").toString();
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}
}
