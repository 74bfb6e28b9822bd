package app.Java.socket;

/**
 * Starts as the empty string, not null.
 */
public class TextHolder {

    public String text = "";
}
