/*
 * Holds one mutable string in a public field, starting as "" rather than null.
 */
package hsh.Java.jb;

public class TextHolder {

    public String text = "";
}
