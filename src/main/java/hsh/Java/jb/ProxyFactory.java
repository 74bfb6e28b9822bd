/*
 * Builds a java.net.Proxy from an integer type code and an address, returning null when Proxy
 * rejects the pair. Proxy's public constructor rejects DIRECT whatever the address, so any type
 * other than 1 or 2 gives null. A null address fails for HTTP and SOCKS.
 */
package hsh.Java.jb;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyFactory {

    public static final int PROXY_HTTP = 1;

    // type codes: 1 = HTTP, 2 = SOCKS, anything else = direct
    public static Proxy createProxy(int type, InetSocketAddress addr) {
        Proxy.Type sockType = Proxy.Type.DIRECT;
        if (type == 2) {
            sockType = Proxy.Type.SOCKS;
        } else if (type == 1) {
            sockType = Proxy.Type.HTTP;
        }

        Proxy proxy = null;

        try {
            proxy = new Proxy(sockType, addr);
        } catch (Exception e) {
        }

        return proxy;
    }
}
