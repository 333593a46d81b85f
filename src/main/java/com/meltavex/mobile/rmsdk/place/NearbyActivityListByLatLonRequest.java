/*
 * Builds a place.nearbyActivityListByLatLon request located either by GPS longitude and latitude
 * or by a latlon string with its request time, depending on the Builder constructor used. The
 * other location fields stay at 0 or null, and chained setters fill in deflection, place type,
 * radius, paging and the exclude flag before create() returns the request.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取某位置附近的活动列表请求。
 */
@OptionalSessionKey
@RestMethodName("place.nearbyActivityListByLatLon")
public class NearbyActivityListByLatLonRequest extends RequestBase<NearbyActivityListByLatLonResponse> {

	@OptionalParam("lat_gps")
	private long gpsLatitude;
	@OptionalParam("lon_gps")
	private long gpsLongitude;
	@OptionalParam("latlon")
	private String latlon;
	@OptionalParam("request_time")
	private long requestTime;
	/**
	 * Sent under the key d even though the field and its setter call it deflection.
	 */
	@OptionalParam("d")
	private int deflection;
	@OptionalParam("type")
	private String poiType;
	/**
	 * Defaults are radius 1, page 1 and page size 20; excludeList stays 0 and poiType stays null
	 * until their setters are called.
	 */
	@OptionalParam("radius")
	private int radius = 1;
	@OptionalParam("page")
	private int page = 1;
	@OptionalParam("page_size")
	private int pageSize = 20;
	@OptionalParam("exclude_list")
	private int excludeList;

	protected NearbyActivityListByLatLonRequest() {

	}

	public static class Builder {
		NearbyActivityListByLatLonRequest request = new NearbyActivityListByLatLonRequest();

		/**
		 * Longitude first, then latitude.
		 */
		public Builder(long longitude, long latitude) {
			request.gpsLongitude = longitude;
			request.gpsLatitude = latitude;
		}

		public Builder(String latlon, long requestTime) {
			request.latlon = latlon;
			request.requestTime = requestTime;
		}

		public Builder setDeflection(int d) {
			request.deflection = d;
			return this;
		}

		public Builder setPoiType(String poiType) {
			request.poiType = poiType;
			return this;
		}

		public Builder setRadius(int radius) {
			request.radius = radius;
			return this;
		}

		public Builder setPage(int page) {
			request.page = page;
			return this;
		}

		public Builder setPageSize(int pageSize) {
			request.pageSize = pageSize;
			return this;
		}

		public Builder setExcludeList(int excludeList) {
			request.excludeList = excludeList;
			return this;
		}

		/**
		 * Returns the builder's single request instance, so repeated create() calls give the same
		 * object.
		 */
		public NearbyActivityListByLatLonRequest create() {
			return request;
		}
	}
}
