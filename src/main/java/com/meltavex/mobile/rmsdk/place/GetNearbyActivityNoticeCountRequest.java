/*
 * Describes a place.getNearbyActivityNoticeCount call that asks how many activity notices lie near
 * a position; the session key is optional. The position comes from one of two Builder
 * constructors, a longitude and latitude pair or a latlon string, and the other form stays at its
 * default. Radius starts at 1 and d at 0, and the builder's setters change them by delegating to
 * the request's own setters.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取附近活动提醒个数请求。
 */

@OptionalSessionKey
@RestMethodName("place.getNearbyActivityNoticeCount")
public class GetNearbyActivityNoticeCountRequest extends RequestBase<GetNearbyActivityNoticeCountResponse> {

	@OptionalParam("lat_gps")
	private long latitude;

	@OptionalParam("lon_gps")
	private long longitude;
	
	@OptionalParam("latlon")
	private String latlon;

	/**
	 * Held as an int but read through getRadius as a long, widened with no change of value.
	 */
	@OptionalParam("radius")
	private int radius = 1;
	
	@OptionalParam("d")
	private int deflection = 0;

	
	protected GetNearbyActivityNoticeCountRequest() {

	}
	
	public long getLatitude() {
		return latitude;
	}
	public long getLongitude() {
		return longitude;
	}
	public void setRadius(int radius) {
		this.radius = radius;
	}
	public long getRadius() {
		return radius;
	}
	public void setDeflection(int deflection) {
		this.deflection = deflection;
	}
	public int getDeflection() {
		return deflection;
	}
	
	public String getLatlon() {
		return latlon;
	}


	public static class Builder{
		private GetNearbyActivityNoticeCountRequest request = null;


		/**
		 * Longitude comes before latitude; swapped arguments land in the wrong fields without any
		 * error.
		 */
		public Builder(long longitude,long latitude){
			request = new GetNearbyActivityNoticeCountRequest();
			request.longitude = longitude;
			request.latitude = latitude;
		}
		
		public Builder(String latlon){
			request = new GetNearbyActivityNoticeCountRequest();
			request.latlon = latlon;
		}
		
		public Builder setRadius(int radius) {
			request.setRadius(radius);
			return this;
		}
		
		public Builder setDeflection(int d) {
			request.setDeflection(d);
			return this;
		}
		
		/**
		 * Returns the same object the builder keeps, so later setRadius or setDeflection calls on
		 * the builder still reach it.
		 */
		public GetNearbyActivityNoticeCountRequest create(){
			return request;
		}
	}
}
