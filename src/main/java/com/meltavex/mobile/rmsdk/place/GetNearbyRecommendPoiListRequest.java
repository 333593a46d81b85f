/*
 * Describes a place.getNearByRecommendPoiExtraList call that lists recommended places near a
 * position; the session key is optional. radius and d are required and always set, because the
 * only constructor takes them. Position, paging, request time and type are optional. Builder
 * chooses between a longitude and latitude pair and a latlon string with a request time, and its
 * setters adjust paging and type before create.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取附近推荐活动地点列表请求。
 */

@OptionalSessionKey
@RestMethodName("place.getNearByRecommendPoiExtraList")
public class GetNearbyRecommendPoiListRequest extends RequestBase<GetNearbyRecommendPoiListResponse>{

	@OptionalParam("lat_gps")
	private long latitude;

	@OptionalParam("lon_gps")
	private long longitude;
	
	@OptionalParam("latlon")
	private String latlon;

	@RequiredParam("radius")
	private int radius;
	
	@RequiredParam("d")
	private int deflection;
	
	@OptionalParam("page")
	private int page;
	@OptionalParam("page_size")
	private int pageSize;
	
	@OptionalParam("request_time")
	private long requestTime;
	
	@OptionalParam("type")
	private int type;
	
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	public int getRadius() {
		return radius;
	}
	public int getDeflection() {
		return deflection;
	}

	public long getLongitude() {
		return longitude;
	}
	public long getLatitude() {
		return latitude;
	}

	
	
	public String getLatlon() {
		return latlon;
	}

	public long getRequestTime() {
		return requestTime;
	}


	/**
	 * Fills the defaults page 1, pageSize 10 and type -1, so a request built with no setters asks
	 * for the first ten results with type -1.
	 */
	protected GetNearbyRecommendPoiListRequest(int radius, int deflection) {
		this.radius = radius;
		this.deflection = deflection;
		
		page = 1;
		pageSize = 10;
		type = -1;
	}
	

	/**
	 * Both builder constructors pass radius through the constructor, which sends it as given.
	 */
	public static class Builder{
		private GetNearbyRecommendPoiListRequest request;


		/**
		 * This form leaves latlon null and requestTime 0.
		 */
		public Builder(int radius,int deflection,long longitude,long latitude){
			request = new GetNearbyRecommendPoiListRequest(radius, deflection);
			request.longitude = longitude;
			request.latitude = latitude;
		}
		
		/**
		 * This form leaves both GPS fields at 0 and records the request time, which the coordinate
		 * form never sets.
		 */
		public Builder(int radius,int deflection,String latlon,long requestTime){
			request = new GetNearbyRecommendPoiListRequest(radius, deflection);
			request.latlon = latlon;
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
		
		public Builder setType(int type){
			request.type = type;
			return this;
		}
		
		/**
		 * Returns the single request the builder holds, not a copy, so later builder calls still
		 * change it.
		 */
		public GetNearbyRecommendPoiListRequest create(){
			return request;
		}
	}
	

}
