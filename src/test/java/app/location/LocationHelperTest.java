/*
 * Checks that a position given to the platform location service reaches LocationHelper's callback
 * together with the address parts the shared geocoder list supplies. The test fills HostGeocoder
 * first, starts the helper with the same arguments the home screen uses, then pushes a GPS fix
 * through the shadowed LocationManager. It runs the main looper so queued work is delivered, then
 * reads back what the callback recorded.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class LocationHelperTest {
	@Test
	public void hostPositionAndAddressComeBackThroughTheCallback() {
		Address address = new Address(Locale.CHINA);
		address.setCountryName("中国");
		address.setAdminArea("浙江省");
		address.setLocality("杭州市");
		address.setThoroughfare("文三路");
		address.setSubThoroughfare("90号");
		address.setPostalCode("0571");
		// Clears entries left by earlier tests, because the list is static and shared across the
		// run.
		HostGeocoder.addresses.clear();
		HostGeocoder.addresses.add(address);

		// Slots 0 and 1 hold the coordinates as Doubles and slots 2 to 5 hold strings; the
		// anonymous callback can write to an array even though the array variable is final.
		final Object[] got = new Object[6];
		LocationHelper locator = new LocationHelper();
		locator.setCallback(new LocationHelper.LocationCallback() {
			@Override
			public int dispatch(LocationHelper objSource, int nTagNumber, int errorCode, int locationType,
					double latitude, double longitude, double accuracy, double altitude, double speed, double bearing,
					String buildingId, String floor, String addressLine, String country, String province, String city,
					String district, String street, String streetNum, String cityCode, String adCode,
					String poiName, String aoiName, int gpsAccuracy) {
				got[0] = latitude;
				got[1] = longitude;
				got[2] = province;
				got[3] = city;
				// Joins street and number with one space, so the assertion expects "文三路 90号".
				got[4] = street + " " + streetNum;
				got[5] = cityCode;
				return 0;
			}
		}, 0);
		// 与首页启动定位的参数相同
		locator.startLocation(0, 3, false, -1L, true, true, 30000L, true);

		// A fresh timestamp keeps the fix from looking old to code that judges fixes by their age.
		Location where = new Location(LocationManager.GPS_PROVIDER);
		where.setLatitude(30.28);
		where.setLongitude(120.13);
		where.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(where);
		// Location updates and geocoding results can be posted to the main looper; without this
		// idle the callback may not have run before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		// Doubles are compared with a 1e-9 tolerance instead of exact equality.
		assertEquals(30.28, (Double) got[0], 1e-9);
		assertEquals(120.13, (Double) got[1], 1e-9);
		assertEquals("浙江省", got[2]);
		assertEquals("杭州市", got[3]);
		assertEquals("文三路 90号", got[4]);
		assertEquals("0571", got[5]);
	}
}
