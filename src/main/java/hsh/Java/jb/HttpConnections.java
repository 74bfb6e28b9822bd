/*
 * Helpers for HttpURLConnection, plus two HTTP status codes. Only setFollowRedirects lets
 * exceptions through, so a null connection throws there but is swallowed by the other two.
 */
package hsh.Java.jb;

import java.net.HttpURLConnection;

public class HttpConnections {

    public static final int HTTP_OK = 200;
    public static final int HTTP_MOVED_TEMP = 302;

    public static void setFollowRedirects(HttpURLConnection conn, boolean value) {
        conn.setInstanceFollowRedirects(value);
    }

    public static void setRequestMethod(HttpURLConnection conn, String method) {
        try {
            // A ProtocolException, thrown for an unsupported method or once connected, leaves the
            // previous method in place.
            conn.setRequestMethod(method);
        } catch (Exception e) {
        }
    }

    public static int getResponseCode(HttpURLConnection conn) {
        int code = -1;

        try {
            // -1 covers both an IOException and a response that HttpURLConnection could not read
            // as valid HTTP.
            code = conn.getResponseCode();
        } catch (Exception e) {
        }

        return code;
    }
}
