/*
 * Describes a place.addPoi call that creates a new place. requestTime and name are required;
 * address, a coordinate pair or a latlon string, type and d are optional. Builder has two entry
 * points, one for numeric coordinates and one for a latlon string, and its setters then fill
 * address, type and d.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 添加地点请求。
 */
@RestMethodName("place.addPoi")
public class AddPoiRequest extends RequestBase<AddPoiResponse> {

	@RequiredParam("request_time")
	private long requestTime;
	@RequiredParam("name")
	private String name;
	@OptionalParam("address")
	private String address;
	@OptionalParam("lat_gps")
	private long gpsLatitude;
	@OptionalParam("lon_gps")
	private long gpsLongitude;
	@OptionalParam("latlon")
	private String latlon;
	@OptionalParam("type")
	private String type;
	/**
	 * Stays 0 unless setD is called.
	 */
	@OptionalParam("d")
	private int d;

	protected AddPoiRequest() {

	}

	public static class Builder {
		AddPoiRequest request;

		/**
		 * Takes longitude before latitude: new Builder(t, name, 116, 39) stores 116 as
		 * gpsLongitude and 39 as gpsLatitude.
		 */
		public Builder(long requestTime, String name, long gpsLongtitude,
				long gpsLatitude) {
			request = new AddPoiRequest();

			request.requestTime = requestTime;
			request.name = name;
			request.gpsLongitude = gpsLongtitude;
			request.gpsLatitude = gpsLatitude;
		}

		/**
		 * Leaves both GPS fields at 0 and gives the position only as latlon.
		 */
		public Builder(long requestTime, String name, String latlon) {
			request = new AddPoiRequest();
			request.requestTime = requestTime;
			request.name = name;
			request.latlon = latlon;
		}

		public Builder setAddress(String address) {
			request.address = address;
			return this;
		}

		public Builder setType(String type) {
			request.type = type;
			return this;
		}

		public Builder setD(int d) {
			request.d = d;
			return this;
		}

		/**
		 * Returns the builder's own instance rather than a copy, so reusing the builder changes
		 * the request it already produced.
		 */
		public AddPoiRequest create() {
			return request;
		}
	}
}
