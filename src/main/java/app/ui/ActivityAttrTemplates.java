/*
 * String constants that each hold an activity-level manifest attribute fragment. They cover
 * portrait and landscape screen orientation, the Fullscreen, Translucent, Panel and Dialog themes
 * from the platform's android:style set, and hardware acceleration turned on.
 */
package app.ui;

public class ActivityAttrTemplates {
    public static final String PORTRAIT_ATTR = "<. android:screenOrientation = portrait />";
    public static final String LANDSCAPE_ATTR = "<. android:screenOrientation = landscape />";
    public static final String FULLSCREEN_THEME = "<. android:theme = \"@android:style/Theme.NoTitleBar.Fullscreen\" />";
    public static final String TRANSLUCENT_THEME = "<. android:theme = \"@android:style/Theme.Translucent\" />";
    public static final String PANEL_THEME = "<. android:theme = \"@android:style/Theme.Panel\" />";
    public static final String DIALOG_THEME = "<. android:theme = \"@android:style/Theme.Dialog\" />";
    public static final String HARDWARE_ACCEL_ATTR = "<. android:hardwareAccelerated=\"true\" />";
}
