/*
 * Wraps an AMap location client so that location fixes reach one registered callback as plain
 * values. The constructor builds the client against the application context from UiThreads and
 * attaches a listener. startLocation turns int codes into AMap options and restarts the client.
 * Each fix the listener receives is split into fields and passed through dispatchLocation to the
 * callback, together with the tag given to setCallback. setCallback and dispatchLocation share the
 * callback and tag under this object's lock, so the callback can be replaced while fixes are
 * arriving.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.ui.UiThreads;

public class LocationHelper {
    // Interface definitions

    public static interface LocationCallback {
        /**
         * Receives the helper and the tag registered with setCallback. Its return value becomes
         * the result of dispatchLocation.
         */
        int
        dispatch(
                LocationHelper  lh,
                int             ncTag,
                int errorCode,
                int locationType,
                double latitude,
                double longitude,
                double accuracy,//获取精度信息
                double altitude,//获取当前海拔
                double speed,//获取当前速度
                double bearing,//获取当前的方向，0代表北
                String buildingId,//室内定位下可以获取到楼号
                String floor,//室内定位下楼层
                String address,//地址信息
                String country,//国家信息
                String province,//省信息
                String city,//城市信息
                String district,//城区信息
                String street,//街道信息
                String streetNum,//街道门牌号信息
                String cityCode,//城市代码
                String adCode,//地区编码
                String poiName,//获取当前定位点的POI信息
                String aoiName,//获取当前定位点的AOI信息
                int gpsAccuracy);
    }
    private Context context;
    /**
     * Set once by initLocationClient. startLocation and stopLocation still check it for null
     * before using it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationListener mLocationListener;
    public LocationHelper()
    {
        // Runs here, so the client and its listener exist before startLocation can be called.
        initLocationClient();
    }

    public void initLocationClient(){
        context = UiThreads.sGetApp();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Every field of the fix is read here, whatever the error code, and all of them
                // are forwarded.
                int errorCode = amapLocation.getErrorCode();
                int locationType = amapLocation.getLocationType();
                double 
                    accuracy = amapLocation.getAccuracy();
                double 
                    altitude = amapLocation.getAltitude();//获取当前海拔
                double 
                    speed = amapLocation.getSpeed();//获取当前速度
                double 
                    bearing = amapLocation.getBearing();//获取当前的方向，0代表北
                String 
                    buildingId = amapLocation.getBuildingId();//室内定位下可以获取到楼号
                String 
                    floor = amapLocation.getFloor();//室内定位下楼层
                String 
                    address = amapLocation.getAddress();//地址信息
                double 
                    latitude = amapLocation.getLatitude();
                double 
                    longitude = amapLocation.getLongitude();
                String 
                    country = amapLocation.getCountry();//国家信息
                String 
                    province = amapLocation.getProvince();//省信息
                String 
                    city = amapLocation.getCity();//城市信息
                String 
                    district = amapLocation.getDistrict();//城区信息
                String 
                    street = amapLocation.getStreet();//街道信息
                String 
                    streetNum = amapLocation.getStreetNum();//街道门牌号信息
                String 
                    cityCode = amapLocation.getCityCode();//城市代码
                String 
                    adCode = amapLocation.getAdCode();//地区编码
                String 
                    poiName = amapLocation.getPoiName();//获取当前定位点的POI信息
                String 
                    aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
                //获取定位信息的GPS状态
                if(amapLocation.getGpsAccuracyStatus() == 1){
                    // SDK status 1, 0 and -1 map to the GpsAccuracy constants of the same value.
                    // Any other status leaves the gpsAccuracy field as it was after the previous
                    // fix, which is 0 before the first fix.
                    gpsAccuracy = GpsAccuracy.GPS_ACCURACY_GOOD; }
                else if(amapLocation.getGpsAccuracyStatus() == 0) {
                    gpsAccuracy = GpsAccuracy.GPS_ACCURACY_UNKNOWN; }
                else if(amapLocation.getGpsAccuracyStatus() == -1){
                    gpsAccuracy = GpsAccuracy.GPS_ACCURACY_BAD;
                }
            // The int returned by the callback is discarded here.
            dispatchLocation(
                errorCode,
                locationType,
                latitude,
                longitude,
                accuracy,//获取精度信息
                altitude,//获取当前海拔
                speed,//获取当前速度
                bearing,//获取当前的方向，0代表北
                buildingId,//室内定位下可以获取到楼号
                floor,//室内定位下楼层
                address,//地址信息
                country,//国家信息
                province,//省信息
                city,//城市信息
                district,//城区信息
                street,//街道信息
                streetNum,//街道门牌号信息
                cityCode,//城市代码
                adCode,//地区编码
                poiName,//获取当前定位点的POI信息
                aoiName,//获取当前定位点的AOI信息
                gpsAccuracy);
            }
        };
        locationClient = new AMapLocationClient(context);
        // The listener is attached before any startLocation call, so no fix arrives without it.
        locationClient.setLocationListener(mLocationListener);
    }
    /**
     * lp takes LocationPurpose codes and lm takes LocationMode codes. highTimeOut is passed
     * unchanged as the HTTP timeout.
     */
    public void startLocation(
        int lp,
        int lm,
        boolean onceLocation,
        long interval_ms,
        boolean needAddress,
        boolean mockEnable,
        long highTimeOut,
        boolean locationCacheEnable) {
        AMapLocationClientOption octor = new AMapLocationClientOption();
        AMapLocationClientOption.AMapLocationPurpose purpose = null;
        // Only 1, 2 and 3 select a purpose. 0 or any other value leaves the purpose at the option
        // default.
        if (lp != 0) {
            if (lp == 3) purpose = AMapLocationClientOption.AMapLocationPurpose.Sport;
            else if (lp == 1) purpose = AMapLocationClientOption.AMapLocationPurpose.SignIn;
            else if (lp == 2) purpose = AMapLocationClientOption.AMapLocationPurpose.Transport;
        }


        AMapLocationClientOption.AMapLocationMode mode;
        // Codes 1 and 2 pick their modes. Every other value, including 0 or 5, falls back to
        // Hight_Accuracy, the same as 3.
        if (lm == 1) mode = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
        else if (lm == 2) mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
        else if (lm == 3) mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        else mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

        if (purpose != null) octor.setLocationPurpose(purpose);
        if (mode != null) octor.setLocationMode(mode);

        octor.setOnceLocation(onceLocation);
        // An interval of 0 or below is not set, so the option default is kept.
        if (interval_ms > 0) octor.setInterval(interval_ms);
        octor.setNeedAddress(needAddress);
        octor.setMockEnable(mockEnable);
        octor.setHttpTimeOut(highTimeOut);
        octor.setLocationCacheEnable(locationCacheEnable);
        if (locationClient != null) {
            locationClient.setLocationOption(octor);
            // Stopping first makes the new options take effect even if the client is already
            // running.
            locationClient.stopLocation();
            locationClient.startLocation();
        }

     }
    public void stopLocation() {
        if (locationClient != null) locationClient.stopLocation();
     }
    /**
     * Written by the listener on each fix. Inside dispatchLocation the parameter of the same name
     * shadows it.
     */
    protected int gpsAccuracy;
    public int
    dispatchLocation(
            int errorCode,
            int locationType,
            double latitude,
            double longitude,
            double accuracy,//获取精度信息
            double altitude,//获取当前海拔
            double speed,//获取当前速度
            double bearing,//获取当前的方向，0代表北
            String buildingId,//室内定位下可以获取到楼号
            String floor,//室内定位下楼层
            String address,//地址信息
            String country,//国家信息
            String province,//省信息
            String city,//城市信息
            String district,//城区信息
            String street,//街道信息
            String streetNum,//街道门牌号信息
            String cityCode,//城市代码
            String adCode,//地区编码
            String poiName,//获取当前定位点的POI信息
            String aoiName,//获取当前定位点的AOI信息
            int gpsAccuracy) {
        LocationCallback cb;
        int tag;
        // Reads callback and tag as a pair under the lock, then calls the callback after the lock
        // is released, so the callback never runs while holding this object's monitor.
        synchronized (this) {
            cb = callback;
            tag = callbackTag ;

        }
        // Returns 0 when no callback is registered, so a fix arriving before setCallback is
        // dropped.
        return cb != null ?
                cb.dispatch(this, tag, errorCode, locationType, latitude, longitude, accuracy, altitude, speed, bearing, buildingId, floor, address, country, province, city, district, street, streetNum, cityCode, adCode, poiName, aoiName, gpsAccuracy)
                : 0;
    }

    private LocationCallback callback;
    private int callbackTag;

    public void
    setCallback(LocationCallback listener, int tag) {
        synchronized (this) {
            // Callback and tag are replaced together under the lock, so dispatch never pairs a new
            // listener with an old tag. Passing null stops delivery.
            callback = listener;

            callbackTag = tag;
        }
    }

}
