/*
 * Describes the "place.getFriendList" call, which needs a session key. Two Builder constructors
 * choose how the position is given: numeric longitude and latitude, or a latlon string with a
 * request time. Both set the required d. Chained setters adjust paging, order type, data type,
 * radius and exclude_list, and create returns the same instance.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取某位置附近的好友动态请求。
 */
@NeedSessionKey
@RestMethodName("place.getFriendList")
public class GetFriendListRequest extends RequestBase<GetFriendListResponse> {

	/**
	 * Only one constructor runs. The numeric path leaves latlon null and requestTime 0, and the
	 * string path leaves both coordinates 0.
	 */
	@OptionalParam("lat_gps")
	private long gpsLatitude;
	@OptionalParam("lon_gps")
	private long gpsLongitude;
	@OptionalParam("latlon")
	private String latlon;
	/**
	 * d is required, and both Builder constructors set it.
	 */
	@RequiredParam("d")
	private int d;
	@OptionalParam("request_time")
	private long requestTime;
	/**
	 * Without setters the request asks for page 1 with 10 items.
	 */
	@OptionalParam("page")
	private int page = 1;
	@OptionalParam("page_size")
	private int pageSize = 10;
	/**
	 * "distance" or "time".
	 */
	@OptionalParam("order_type")
	private String orderType;
	/**
	 * "near" or "all".
	 */
	@OptionalParam("data_type")
	private String dataType;
	/**
	 * radius stays 0 unless setRadius is called.
	 */
	@OptionalParam("radius")
	private int radius;
	@OptionalParam("exclude_list")
	private int excludeList;

	protected GetFriendListRequest() {

	}

	public static class Builder {
		/**
		 * The initializer runs before either constructor body, so both constructors fill the same
		 * fresh request.
		 */
		GetFriendListRequest request = new GetFriendListRequest();

		/**
		 * Longitude first, then latitude.
		 */
		public Builder(long longitude, long latitude, int d) {
			// For example, Builder(120, 30, 1) stores 120 in gpsLongitude, 30 in gpsLatitude and 1
			// in d.
			request.gpsLongitude = longitude;
			request.gpsLatitude = latitude;
			request.d = d;
		}

		/**
		 * latlon can be the "lat,lon" string from LatLon.getFormatLatLonString; a null from that
		 * method stays null here.
		 */
		public Builder(String latlon, int d, long requestTime) {
			request.latlon = latlon;
			request.d = d;
			request.requestTime = requestTime;
		}

		public Builder setPage(int page) {
			request.page = page;
			return this;
		}

		public Builder setPageSize(int pageSize) {
			request.pageSize = pageSize;
			return this;
		}

		/**
		 * The string is stored as given, with no check against the allowed values.
		 */
		public Builder setOrderType(String orderType) {
			request.orderType = orderType;
			return this;
		}

		public Builder setDataType(String dataType) {
			request.dataType = dataType;
			return this;
		}

		public Builder setRadius(int radius) {
			request.radius = radius;
			return this;
		}

		public Builder setExcludeList(int excludeList) {
			request.excludeList = excludeList;
			return this;
		}

		public GetFriendListRequest create() {
			return request;
		}
	}
}
