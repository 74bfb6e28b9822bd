/*
 * Declares two public string constants with the values "phone" and "fingerprint".
 */
package app.ui;

public class PermissionKeys {
    public static final String KEY_PHONE = "phone";
    public static final String KEY_FINGERPRINT = "fingerprint";
}
