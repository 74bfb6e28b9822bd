// Stand-in for the AMap location SDK (not served by any registry): the position comes from Android's LocationManager, the address from Android's Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
	private final Context context;
	private final LocationManager locationManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	// 正在使用的系统监听器；为 null 表示定位已停止
	private LocationListener running;

	// 与高德 SDK 不同，这里不声明受检异常
	public AMapLocationClient(Context context) {
		this.context = context;
		this.locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void startLocation() {
		if (running != null) {
			return;
		}
		final LocationListener systemListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				deliver(this, location, location.getProvider().equals(LocationManager.GPS_PROVIDER) ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
			}
		};
		running = systemListener;
		List<String> providers = providers();
		try {
			// 先交出系统缓存的最后位置，再等新位置
			Location last = null;
			for (String provider : providers) {
				Location location = option.locationCacheEnable ? locationManager.getLastKnownLocation(provider) : null;
				if (location != null && (last == null || location.getTime() > last.getTime())) {
					last = location;
				}
			}
			if (last != null) {
				final Location cached = last;
				handler.post(new Runnable() {
					@Override
					public void run() {
						deliver(systemListener, cached, AMapLocation.LOCATION_TYPE_FIX_CACHE);
					}
				});
			}
			// When the mode leaves no available provider, this stub never calls the listener at
			// all. The AMap SDK, by contrast, reports a failed fix through a non-zero error code.
			for (String provider : providers) {
				locationManager.requestLocationUpdates(provider, option.interval, 0f, systemListener, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			final AMapLocation failed = new AMapLocation("");
			failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (listener != null) {
						listener.onLocationChanged(failed);
					}
				}
			});
		}
	}

	public void stopLocation() {
		if (running != null) {
			locationManager.removeUpdates(running);
			running = null;
		}
	}

	// 定位模式对应的系统定位源
	private List<String> providers() {
		List<String> wanted = new ArrayList<String>();
		if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
			wanted.add(LocationManager.GPS_PROVIDER);
		}
		if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
			wanted.add(LocationManager.NETWORK_PROVIDER);
		}
		wanted.retainAll(locationManager.getAllProviders());
		return wanted;
	}

	private void deliver(LocationListener from, Location location, int locationType) {
		// 停止后（或重新开始后）到达的旧结果不再交出
		if (from != running || (!option.mockEnable && location.isFromMockProvider())) {
			return;
		}
		if (option.onceLocation) {
			stopLocation();
		}
		AMapLocation result = new AMapLocation(location);
		result.locationType = locationType;
		result.gpsAccuracyStatus = locationType == AMapLocation.LOCATION_TYPE_GPS ? 1 : 0;
		if (option.needAddress && Geocoder.isPresent()) {
			try {
				List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (found != null && !found.isEmpty()) {
					Address a = found.get(0);
					result.address = text(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
					result.country = text(a.getCountryName());
					result.province = text(a.getAdminArea());
					result.city = text(a.getLocality());
					result.district = text(a.getSubLocality());
					result.street = text(a.getThoroughfare());
					result.streetNum = text(a.getSubThoroughfare());
					// This stub fills cityCode from the postal code, unlike the AMap SDK, whose
					// city code is its own city code and not a postal code.
					result.cityCode = text(a.getPostalCode());
					result.poiName = text(a.getFeatureName());
					result.aoiName = text(a.getPremises());
				}
			} catch (Exception e) {
				// 取不到地址时只交出位置，地址字段保持为空串
			}
		}
		if (listener != null) {
			listener.onLocationChanged(result);
		}
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
