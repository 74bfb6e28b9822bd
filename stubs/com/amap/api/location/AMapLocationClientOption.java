// Stand-in for the AMap location SDK (not served by any registry): the options of one location run.
package com.amap.api.location;

public class AMapLocationClientOption {
	public enum AMapLocationMode {
		Battery_Saving,
		Device_Sensors,
		Hight_Accuracy
	}

	public enum AMapLocationPurpose {
		SignIn,
		Transport,
		Sport
	}

	// 默认值与高德 SDK 相同
	AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
	AMapLocationPurpose locationPurpose;
	boolean onceLocation = false;
	long interval = 2000;
	boolean needAddress = true;
	boolean mockEnable = true;
	long httpTimeOut = 30000;
	boolean locationCacheEnable = true;

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		this.locationMode = mode;
		return this;
	}

	public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
		this.locationPurpose = purpose;
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
		this.onceLocation = onceLocation;
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	public AMapLocationClientOption setNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
		return this;
	}

	public AMapLocationClientOption setMockEnable(boolean mockEnable) {
		this.mockEnable = mockEnable;
		return this;
	}

	public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
		this.httpTimeOut = httpTimeOut;
		return this;
	}

	public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
		this.locationCacheEnable = locationCacheEnable;
		return this;
	}
}
