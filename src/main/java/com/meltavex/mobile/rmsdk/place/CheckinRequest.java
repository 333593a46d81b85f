/*
 * Describes the "place.checkin" call. Only the place id pid is required. The position can be given
 * as numeric lat_gps/lon_gps through setLongitudeLatitude or as a latlon string through
 * setLatLonDescription, and privacy, status and POI details are optional. Builder stores pid in
 * its constructor, each setter returns the Builder for chaining, and create returns the same
 * instance.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 登记（签到）请求。
 */
@RestMethodName("place.checkin")
public class CheckinRequest extends RequestBase<CheckinResponse> {

	@RequiredParam("pid")
	private String pid;
	/**
	 * Both coordinates stay 0 unless setLongitudeLatitude is called.
	 */
	@OptionalParam("lat_gps")
	private long gpsLatitude;
	@OptionalParam("lon_gps")
	private long gpsLongitude;
	/**
	 * The device position as a latlon string, an alternative to the numeric coordinates.
	 */
	@OptionalParam("latlon")
	private String latlon;
	/**
	 * privacy stays 0 unless setPrivacy is called.
	 */
	@OptionalParam("privacy")
	private int privacy;
	@OptionalParam("status")
	private String status;
	@OptionalParam("poi_name")
	private String poiName;
	@OptionalParam("poi_address")
	private String poiAddress;
	@OptionalParam("poi_type")
	private String poiType;

	protected CheckinRequest() {

	}

	public static class Builder {
		CheckinRequest request;

		/**
		 * pid is stored as given, with no null check here.
		 */
		public Builder(String pid) {
			request = new CheckinRequest();
			request.pid = pid;
		}

		/**
		 * Longitude first, then latitude.
		 */
		public Builder setLongitudeLatitude(long longitude, long latitude) {
			// For example, setLongitudeLatitude(120, 30) stores 120 in gpsLongitude and 30 in
			// gpsLatitude. Swapping the arguments swaps the two parameters sent.
			request.gpsLongitude = longitude;
			request.gpsLatitude = latitude;
			return this;
		}

		/**
		 * Accepts a "lat,lon" string such as the one LatLon.getFormatLatLonString builds. That
		 * method can return null, which leaves latlon null.
		 */
		public Builder setLatLonDescription(String latlon) {
			request.latlon = latlon;
			return this;
		}

		public Builder setPrivacy(int privacy) {
			request.privacy = privacy;
			return this;
		}

		public Builder setStatus(String status) {
			request.status = status;
			return this;
		}

		public Builder setPoiName(String poiName) {
			request.poiName = poiName;
			return this;
		}

		public Builder setPoiAddress(String poiAddress) {
			request.poiAddress = poiAddress;
			return this;
		}

		public Builder setPoiType(String poiType) {
			request.poiType = poiType;
			return this;
		}

		public CheckinRequest create() {
			return request;
		}
	}
}
