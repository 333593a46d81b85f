/*
 * Describes a place.addEvaluation call that posts a user's review of a place. The annotation on
 * each field marks whether it is required (pid, request_time, content) or optional, and gives the
 * key it is sent under. Builder's constructor takes the three required values, and its chained
 * setters fill the optional location and privacy fields before create hands the request over.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 添加用户点评请求。
 */
@RestMethodName("place.addEvaluation")
public class AddEvaluationRequest extends RequestBase<AddEvaluationResponse> {
	@RequiredParam("pid")
	private String pid;
	@RequiredParam("request_time")
	private long requestTime;
	@RequiredParam("content")
	private String content;
	/**
	 * Location can be given as the lat_gps and lon_gps pair or as the latlon string; the class
	 * does not enforce either choice.
	 */
	@OptionalParam("lat_gps")
	private long gpsLat;
	@OptionalParam("lon_gps")
	private long gpsLon;
	@OptionalParam("latlon")
	private String latlon;
	@OptionalParam("privacy")
	private int privacy;
	
	public String getPid() {
		return pid;
	}
	public long getRequestTime() {
		return requestTime;
	}
	public String getContent() {
		return content;
	}
	public long getGpsLat() {
		return gpsLat;
	}
	public void setGpsLat(long gpsLat) {
		this.gpsLat = gpsLat;
	}
	public long getGpsLon() {
		return gpsLon;
	}
	public void setGpsLon(long gpsLon) {
		this.gpsLon = gpsLon;
	}
	public String getLatlon() {
		return latlon;
	}
	public void setLatlon(String latlon) {
		this.latlon = latlon;
	}
	public int getPrivacy() {
		return privacy;
	}
	public void setPrivacy(int privacy) {
		this.privacy = privacy;
	}
	
	
	
	/**
	 * Protected, so code outside the package and its subclasses must go through Builder, which
	 * always sets pid, request_time and content.
	 */
	protected AddEvaluationRequest() {
		
	}
	
	public static class Builder{
		/**
		 * The one request this builder fills; create returns this same object, so a setter called
		 * after create still changes the request already handed out.
		 */
		AddEvaluationRequest request;
		public Builder(String pid,long requestTime,String content){
			request = new AddEvaluationRequest();
			request.pid = pid;
			request.requestTime = requestTime;
			request.content = content;
		}
		
		/**
		 * Longitude comes first and latitude second, the reverse of the field order, so swapped
		 * arguments silently swap the stored coordinates.
		 */
		public Builder setLongitudeLatitude(long longitude,long latitude){
			request.gpsLon = longitude;
			request.gpsLat = latitude;
			return this;
		}
		
		public Builder setLatLon(String latlon){
			request.latlon = latlon;
			return this;
		}
		
		public Builder setPrivacy(int privacy) {
			request.privacy = privacy;
			return this;
		}
		
		public AddEvaluationRequest create(){
			return request;
		}
	}
	
}
