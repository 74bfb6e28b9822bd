package hsh.Java.jb;

/**
 * 网络连接类: the builder name of SocketConnection's local address lookup.
 */
public class rg_wlljl extends SocketConnection {

	// 取本机IP地址
	public static String rg_n27084() {
		return getLocalIpAddress();
	}
}
