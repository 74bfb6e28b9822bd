/*
 * String constants holding application-element manifest fragments that turn on a large heap and
 * hardware acceleration.
 */
package app.ui;

public class ApplicationAttrTemplates {
    public static final String LARGE_HEAP_APP_ATTR = "<\\@manifest\\@application android:largeHeap=\"true\" />";
    public static final String HW_ACCEL_APP_ATTR = "<\\@manifest\\@application android:hardwareAccelerated=\"true\" />";
}
