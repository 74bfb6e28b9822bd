/*
 * Builds an InetSocketAddress, which tries to resolve host. An unknown host yields an unresolved
 * address, while a null host or a port outside 0 to 65535 gives null.
 */
package hsh.Java.jb;

import java.net.InetSocketAddress;

public class SocketAddresses {

    public static InetSocketAddress createSocketAddress(String host, int port) {
        InetSocketAddress addr = null;

        try {
            addr = new InetSocketAddress(host, port);
        } catch (Exception e) {
        }

        return addr;
    }
}
