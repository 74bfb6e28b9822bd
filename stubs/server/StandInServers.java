// Starts the stand-ins of the app's outside servers: the qmweb web server and the AMap weather API, on 127.0.0.1.
package server;

public class StandInServers {
	/** 替身的数据文件所在目录：系统属性 standin.dir，默认为工程目录下的 stubs/server */
	static String dir() {
		return System.getProperty("standin.dir", "stubs/server");
	}

	// 用法：StandInServers <qmweb 端口> <天气端口> [数据目录]（无数据目录则数据只在内存中）
	public static void main(String[] args) throws Exception {
		QmwebServer qmweb = new QmwebServer(Integer.parseInt(args[0]), args.length > 2 ? args[2] : null);
		WeatherServer weather = new WeatherServer(Integer.parseInt(args[1]));
		qmweb.start();
		weather.start();
		System.out.println("stand-in servers ready: -Dqmweb.base=http://127.0.0.1:" + qmweb.port() + "/qmweb -Dweather.base=http://127.0.0.1:" + weather.port());
	}
}
