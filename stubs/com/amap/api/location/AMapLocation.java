// Stand-in for the AMap location SDK (not served by any registry): one result, a platform Location plus the address fields.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	// 定位类型，与高德 SDK 的取值相同
	public static final int LOCATION_TYPE_GPS = 1;
	public static final int LOCATION_TYPE_FIX_CACHE = 4;
	public static final int LOCATION_TYPE_WIFI = 5;
	// 错误码：0 成功，12 缺少定位权限
	public static final int LOCATION_SUCCESS = 0;
	public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

	int errorCode = LOCATION_SUCCESS;
	int locationType;
	int gpsAccuracyStatus;
	String buildingId = "";
	String floor = "";
	String address = "";
	String country = "";
	String province = "";
	String city = "";
	String district = "";
	String street = "";
	String streetNum = "";
	String cityCode = "";
	/**
	 * This stub never sets adCode, so it is always an empty string, unlike the AMap SDK, which
	 * fills in the district's area code when an address is requested.
	 */
	String adCode = "";
	String poiName = "";
	String aoiName = "";

	public AMapLocation(Location location) {
		super(location);
	}

	public AMapLocation(String provider) {
		super(provider);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getLocationType() {
		return locationType;
	}

	public int getGpsAccuracyStatus() {
		return gpsAccuracyStatus;
	}

	public String getBuildingId() {
		return buildingId;
	}

	public String getFloor() {
		return floor;
	}

	public String getAddress() {
		return address;
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNum() {
		return streetNum;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAdCode() {
		return adCode;
	}

	public String getPoiName() {
		return poiName;
	}

	public String getAoiName() {
		return aoiName;
	}
}
