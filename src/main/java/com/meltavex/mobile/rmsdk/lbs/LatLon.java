package com.meltavex.mobile.rmsdk.lbs;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 设备位置：读取最近一次定位，格式化为请求参数 latlon。
 * Coordinates are whole numbers, degrees times 1,000,000, like the lat_gps and lon_gps params.
 */
public class LatLon {

	private LocationManager mLocationManager;

	public LatLon(Context context) {
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Returns "lat,lon" from the last fix of the chosen providers (GPS first), or null when there
	 * is none or location permission is missing, so an optional latlon is left out.
	 */
	public String getFormatLatLonString(boolean useGps, boolean useNetwork) {
		Location location = null;
		if (useGps) {
			location = lastKnown(LocationManager.GPS_PROVIDER);
		}
		// Network is asked only when GPS gave no fix, so an older GPS fix wins over a newer
		// network one.
		if (location == null && useNetwork) {
			location = lastKnown(LocationManager.NETWORK_PROVIDER);
		}
		if (location == null) {
			return null;
		}
		// Example: 39.9042 and 116.4074 give "39904200,116407400"; rounding, not truncation.
		return Math.round(location.getLatitude() * 1000000) + "," + Math.round(location.getLongitude() * 1000000);
	}

	private Location lastKnown(String provider) {
		try {
			// A missing location service or an unknown provider ends as null, the same as having
			// no fix.
			return mLocationManager == null ? null : mLocationManager.getLastKnownLocation(provider);
		} catch (SecurityException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
