/*
 * Replaces Android's Geocoder in tests with one address list shared by every Geocoder instance, so
 * an address a test puts in before the code under test builds its own Geocoder is still what that
 * Geocoder returns.
 */
package app.location;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoder for tests and the driver: one address book for every Geocoder the app makes
 * (Robolectric's own ShadowGeocoder keeps the address per instance).
 */
@Implements(Geocoder.class)
public class HostGeocoder {
	/**
	 * Static and never emptied here, so the list outlives each test; a test must clear it before
	 * filling it.
	 */
	public static final List<Address> addresses = new ArrayList<Address>();

	@Implementation
	protected static boolean isPresent() {
		// Reports a geocoder as present so code that checks first goes on to ask for addresses.
		return true;
	}

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		// Ignores the coordinates and returns a copy of the first maxResults entries, so clearing
		// the list later leaves earlier results intact; with 1 stored and maxResults 3, one
		// address comes back.
		return new ArrayList<Address>(addresses.subList(0, Math.min(maxResults, addresses.size())));
	}
}
