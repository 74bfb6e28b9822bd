/*
 * Creates URLs and opens connections, returning null instead of throwing; UrlConnections and
 * HttpConnections then configure the connection this returns.
 */
package hsh.Java.jb;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public final class UrlFactory {

    public static URL createUrl(String spec) {
        URL url = null;

        try {
            // Malformed text, an unknown protocol or null gives null.
            url = new URL(spec);
        } catch (Exception e) {
        }

        return url;
    }

    public static URLConnection openConnection(URL url) {
        URLConnection result = null;

        try {
            // Opening does not itself connect; the network connection is made later, when connect
            // or a stream getter runs.
            result = url.openConnection();
        } catch (Exception e) {
        }

        return result;
    }

    public static URLConnection openConnection(URL url, Proxy proxy) {
        URLConnection result = null;

        try {
            // A null proxy, or a protocol handler without proxy support, throws and gives null.
            result = url.openConnection(proxy);
        } catch (Exception e) {
        }

        return result;
    }
}
