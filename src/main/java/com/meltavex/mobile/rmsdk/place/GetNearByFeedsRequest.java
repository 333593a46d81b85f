/*
 * Builds a place.getNearbyFeeds request in one of three ways, chosen by which Builder constructor
 * is called: GPS coordinates with d, a pid, or a latlon string with its request time. Fields the
 * chosen constructor does not set keep their zero or null defaults, and setters then adjust ubb,
 * paging and radius before create() returns the request.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取附近动态流请求：按坐标、按地点pid或按设备位置。
 */
@OptionalSessionKey
@RestMethodName("place.getNearbyFeeds")
public class GetNearByFeedsRequest extends RequestBase<GetNearByFeedsResponse> {

	@OptionalParam("lat_gps")
	private long gpsLatitude;
	@OptionalParam("lon_gps")
	private long gpsLongitude;
	@OptionalParam("d")
	private int d;
	@OptionalParam("pid")
	private String pid;
	@OptionalParam("latlon")
	private String latlon;
	@OptionalParam("request_time")
	private long requestTime;
	@OptionalParam("ubb")
	private int ubb;
	/**
	 * Paging starts at page 1 with 10 items unless setPage or setPageLimit change it; radius stays
	 * 0 until set.
	 */
	@OptionalParam("page")
	private int page = 1;
	@OptionalParam("page_limit")
	private int pageLimit = 10;
	@OptionalParam("radius")
	private int radius;

	protected GetNearByFeedsRequest() {

	}

	public static class Builder {
		/**
		 * Created in the field initializer, which runs before any constructor body, so all three
		 * constructors can write straight into it.
		 */
		GetNearByFeedsRequest request = new GetNearByFeedsRequest();

		/**
		 * Longitude first, then latitude.
		 */
		public Builder(long longitude, long latitude, int d) {
			request.gpsLongitude = longitude;
			request.gpsLatitude = latitude;
			request.d = d;
		}

		public Builder(String pid) {
			request.pid = pid;
		}

		public Builder(String latlon, long requestTime) {
			request.latlon = latlon;
			request.requestTime = requestTime;
		}

		public Builder setUbb(int ubb) {
			request.ubb = ubb;
			return this;
		}

		public Builder setPage(int page) {
			request.page = page;
			return this;
		}

		public Builder setPageLimit(int pageLimit) {
			request.pageLimit = pageLimit;
			return this;
		}

		public Builder setRadius(int radius) {
			request.radius = radius;
			return this;
		}

		public GetNearByFeedsRequest create() {
			return request;
		}
	}
}
