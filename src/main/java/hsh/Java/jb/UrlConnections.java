/*
 * Wraps URLConnection setup and I/O so that failures are swallowed. Setters must run before
 * connect, getInputStream or getOutputStream, since those open the connection. After that, setters
 * throw IllegalStateException, which is swallowed here and leaves the setting unchanged.
 * getHeaderFields is the only unguarded call.
 */
package hsh.Java.jb;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlConnections {

    public static void setConnectTimeout(URLConnection conn, int timeout) {
        try {
            // A negative timeout throws and is ignored, so the old timeout stays.
            conn.setConnectTimeout(timeout);
        } catch (Exception ex) {
        }
    }

    public static void setDoInput(URLConnection conn, boolean doInput) {
        try {
            conn.setDoInput(doInput);
        } catch (Exception ex) {
        }
    }

    public static void setDoOutput(URLConnection conn, boolean doOutput) {
        try {
            conn.setDoOutput(doOutput);
        } catch (Exception ex) {
        }
    }

    public static InputStream getInputStream(URLConnection conn) {
        InputStream is = null;

        // For HTTP, an error status such as 404 makes getInputStream throw, so that also returns
        // null here.
        try {
            is = conn.getInputStream();
        } catch (Exception e) {
        }

        return is;
    }

    public static OutputStream getOutputStream(URLConnection conn) {
        OutputStream os = null;

        try {
            // Output must first be enabled with setDoOutput(true), or this throws and returns
            // null.
            os = conn.getOutputStream();
        } catch (Exception e) {
        }

        return os;
    }

    public static Map<String, List<String>> getHeaderFields(URLConnection conn) {
        return conn.getHeaderFields();
    }

    public static void addRequestProperty(URLConnection conn, String field, String value) {
        try {
            // A null field name throws and the property is dropped.
            conn.addRequestProperty(field, value);
        } catch (Exception e) {
        }
    }

    public static void connect(URLConnection conn) {
        try {
            // A failed connect is silent; the error shows up later as null streams or a -1
            // response code.
            conn.connect();
        } catch (Exception e) {
        }
    }
}
