/*
 * Int codes for GPS signal status passed to LocationHelper callbacks: -1 bad, 0 unknown, 1 good.
 */
package app.location;

public class GpsAccuracy {
    /**
     * GPS定位结果，GPS信号弱
     */    public static final int GPS_ACCURACY_BAD = -1;
    /**
     * GPS定位结果，GPS状态未知
     */    public final static int GPS_ACCURACY_UNKNOWN = 0;
    /**
     * GPS定位结果，GPS信号好
     */    public final static int GPS_ACCURACY_GOOD = 1;
}
