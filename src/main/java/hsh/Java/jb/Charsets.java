/*
 * Charset names as strings, for Strings.bytesToString and Strings.getBytes, which take a charset
 * name.
 */
package hsh.Java.jb;

public class Charsets {

    public static final String UTF_8 = "UTF-8";
    public static final String US_ASCII = "US-ASCII";
    public static final String GBK = "GBK";
}
