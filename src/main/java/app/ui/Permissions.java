/*
 * Collects Android manifest permission names, plus two hardware feature names, as public string
 * constants so callers can refer to them without retyping the literal strings. Nothing here
 * requests or checks a permission. Each value must match the platform's name exactly, because the
 * system compares these names as plain strings. The block comments label rough groups for reading
 * only.
 */
package app.ui;

public class Permissions {
    /*
    文件存储权限组
    */
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /*
    电话权限组
    */
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";

    /**
     * 获取通话记录
     */
    public static final String PERMISSION_READ_CALL_LOG = "android.permission.READ_CALL_LOG";

    /**
     * READ_PHONE_NUMBERS exists only from Android 8.0 (API 26); older devices do not recognise
     * this name.
     */
    public static final String PERMISSION_READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS";
    /*
    位置权限组
    */
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE";//获取网络信息状态，如当前的网络连接是否有效
    public static final String PERMISSION_ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";
    public static final String PERMISSION_INTERNET = "android.permission.INTERNET";//访问网络权限
    /*
    联系人权限组
    */
    public static final String PERMISSION_READ_CONTACTS = "android.permission.READ_CONTACTS";//读取联系人权限
    public static final String PERMISSION_WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";//写入联系人权限
    /*
    短信权限组
    */
    public static final String PERMISSION_SEND_SMS = "android.permission.SEND_SMS";
    public static final String PERMISSION_READ_SMS = "android.permission.READ_SMS";

    /**
     * MODIFY_AUDIO_SETTINGS is a normal permission granted at install, while RECORD_AUDIO is a
     * dangerous permission that needs a runtime grant from the user.
     */
    public static final String PERMISSION_MODIFY_AUDIO_SETTINGS = "android.permission.MODIFY_AUDIO_SETTINGS";
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    public static final String PERMISSION_NFC = "android.permission.NFC";//近场通信

    public static final String PERMISSION_VIBRATE = "android.permission.VIBRATE";//震动

    /**
     * WRITE_SECURE_SETTINGS, SET_TIME, MODIFY_PHONE_STATE and CAPTURE_AUDIO_OUTPUT are signature
     * or privileged permissions, so an ordinary installed app is not granted them even when it
     * declares them.
     */
    public static final String PERMISSION_WRITE_SECURE_SETTINGS = "android.permission.WRITE_SECURE_SETTINGS";
    public static final String PERMISSION_SET_TIME = "android.permission.SET_TIME";
    public static final String PERMISSION_WAKE_LOCK = "android.permission.WAKE_LOCK";//唤醒锁
    /**
     * From Android 6.0 on, this one is granted through a special settings screen rather than the
     * usual runtime permission prompt.
     */
    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";//在其他应用之上绘制图层权限
    public static final String PERMISSION_CAPTURE_AUDIO_OUTPUT = "android.permission.CAPTURE_AUDIO_OUTPUT";//捕获音频
    /**
     * These two are hardware feature names, not permissions; they belong in uses-feature entries
     * or PackageManager.hasSystemFeature checks.
     */
    public static final String FEATURE_USB_HOST = "android.hardware.usb.host";
    public static final String FEATURE_USB_ACCESSORY = "android.hardware.usb.accessory";
    public static final String PERMISSION_BLUETOOTH = "android.permission.BLUETOOTH";//蓝牙
    public static final String PERMISSION_SET_WALLPAPER = "android.permission.SET_WALLPAPER";//设置桌面背景
    public static final String PERMISSION_MODIFY_PHONE_STATE = "android.permission.MODIFY_PHONE_STATE";//改变电话状态权限
    /**
     * USE_FINGERPRINT is deprecated from API 28 in favour of USE_BIOMETRIC.
     */
    public static final String PERMISSION_USE_FINGERPRINT = "android.permission.USE_FINGERPRINT";//指纹权限
    public static final String PERMISSION_TRANSMIT_IR = "android.permission.TRANSMIT_IR";
}
