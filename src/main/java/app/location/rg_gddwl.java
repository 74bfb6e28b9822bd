package app.location;

/**
 * 高德定位：LocationHelper 的构建器名字（rg_n18045 开始，rg_n18054 停止，rl_gddwl_n18021 结果回调）
 */
public class rg_gddwl extends LocationHelper {
    // 定位结果回调，参数与 LocationHelper.LocationCallback 相同，来源为 rg_gddwl
    public interface re_n18021 {
        int dispatch(rg_gddwl objSource, int nTagNumber, int errorCode, int locationType,
                double latitude, double longitude, double accuracy, double altitude, double speed, double bearing,
                String buildingId, String floor, String address, String country, String province, String city,
                String district, String street, String streetNum, String cityCode, String adCode,
                String poiName, String aoiName, int gpsAccuracy);
    }

    public void rg_n18045(int lp, int lm, boolean onceLocation, long interval_ms, boolean needAddress,
            boolean mockEnable, long highTimeOut, boolean locationCacheEnable) {
        startLocation(lp, lm, onceLocation, interval_ms, needAddress, mockEnable, highTimeOut, locationCacheEnable);
    }

    public void rg_n18054() {
        stopLocation();
    }

    public void rl_gddwl_n18021(final re_n18021 objListener, int nTagNumber) {
        setCallback(objListener == null ? null : new LocationCallback() {
            @Override
            public int dispatch(LocationHelper lh, int ncTag, int errorCode, int locationType,
                    double latitude, double longitude, double accuracy, double altitude, double speed, double bearing,
                    String buildingId, String floor, String address, String country, String province, String city,
                    String district, String street, String streetNum, String cityCode, String adCode,
                    String poiName, String aoiName, int gpsAccuracy) {
                return objListener.dispatch((rg_gddwl)lh, ncTag, errorCode, locationType, latitude, longitude,
                        accuracy, altitude, speed, bearing, buildingId, floor, address, country, province, city,
                        district, street, streetNum, cityCode, adCode, poiName, aoiName, gpsAccuracy);
            }
        }, nTagNumber);
    }
}
