/*
 * Int codes for LocationHelper.startLocation's mode argument. Any unlisted value falls back to
 * high accuracy.
 */
package app.location;

public class LocationMode {
    /**
     * Hight_Accuracy 高精度定位模式
     */    public static final int MODE_HIGH_ACCURACY = 3;
    /**
     * Device_Sensors 仅设备模式
     */    public static final int MODE_DEVICE_SENSORS = 1;
    /**
     * Battery_Saving 低功耗模式
     */    public static final int MODE_BATTERY_SAVING = 2;
}
