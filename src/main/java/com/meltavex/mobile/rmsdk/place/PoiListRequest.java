/*
 * Builds a place.poiList request: both Builder constructors pass radius and d to the protected
 * constructor, then set the location either as GPS longitude and latitude or as a latlon string
 * with its request time. keyword, page and pageSize are then adjusted by chained setters, and
 * create() returns the single request.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取附近地点列表请求，可按关键字筛选。
 */
@OptionalSessionKey
@RestMethodName("place.poiList")
public class PoiListRequest extends RequestBase<PoiListResponse> {

	/**
	 * radius and d are the only fields the protected constructor takes, so the builder cannot make
	 * a request without them.
	 */
	@RequiredParam("radius")
	private int radius;
	@RequiredParam("d")
	private int d;
	@OptionalParam("lat_gps")
	private long gpsLatitude;
	@OptionalParam("lon_gps")
	private long gpsLongitude;
	@OptionalParam("latlon")
	private String latlon;
	@OptionalParam("request_time")
	private long requestTime;
	/**
	 * Left null unless set, and a null optional value is not sent.
	 */
	@OptionalParam("keyword")
	private String keyword;
	/**
	 * Paging defaults to page 1 with 10 entries per page.
	 */
	@OptionalParam("page")
	private int page = 1;
	@OptionalParam("page_size")
	private int pageSize = 10;

	protected PoiListRequest(int radius, int d) {
		this.radius = radius;
		this.d = d;
	}

	public static class Builder {
		PoiListRequest request;

		/**
		 * Longitude first, then latitude.
		 */
		public Builder(int radius, int d, long longitude, long latitude) {
			request = new PoiListRequest(radius, d);
			request.gpsLongitude = longitude;
			request.gpsLatitude = latitude;
		}

		/**
		 * This form leaves gpsLatitude and gpsLongitude at 0, while the GPS form leaves latlon
		 * null and requestTime 0.
		 */
		public Builder(int radius, int d, String latlon, long requestTime) {
			request = new PoiListRequest(radius, d);
			request.latlon = latlon;
			request.requestTime = requestTime;
		}

		public Builder setKeyword(String keyword) {
			request.keyword = keyword;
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

		public PoiListRequest create() {
			return request;
		}
	}
}
