/*
 * Describes the place.getPoiBaseInfoByLbsId call, which needs a session key. The Builder takes the
 * two required values up front and can optionally set radius. create() then returns the request,
 * typed to produce a GetPoiBaseInfoByLbsIdResponse.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@NeedSessionKey
@RestMethodName("place.getPoiBaseInfoByLbsId")
public class GetPoiBaseInfoByLbsIdRequest extends RequestBase<GetPoiBaseInfoByLbsIdResponse>{
	/**
	 * lbsId and ubb have no setters, so outside this class only the Builder constructor can assign
	 * them.
	 */
	@RequiredParam("lbs_id")
	private long lbsId;
	@RequiredParam("ubb")
	private int ubb;
	/**
	 * Stays 0 unless a radius is set.
	 */
	@OptionalParam("radius")
	private int radius;
	
	public int getRadius() {
		return radius;
	}
	public void setRadius(int radius) {
		this.radius = radius;
	}
	public long getLbsId() {
		return lbsId;
	}
	public int getUbb() {
		return ubb;
	}
	protected GetPoiBaseInfoByLbsIdRequest() {
		super();
	}
	/**
	* builder of GetPoiBaseInfoByLbsIdRequest
	*/	 
	public static class Builder {
		/**
		 * Each builder owns a single request object and create() returns that same object every
		 * time, so a later setRadius on the builder also changes any request it already returned.
		 */
		GetPoiBaseInfoByLbsIdRequest request = new GetPoiBaseInfoByLbsIdRequest();
		
		public Builder(long lbsId, int ubb) {
			request.lbsId = lbsId;
			request.ubb = ubb;
		}
		
		/**
		 * @param radius  用户位置和地点查找范围的距离（米）
		 */
		public Builder setRadius(int radius) {
			request.radius = radius;
			return this;
		}
		
		
		public GetPoiBaseInfoByLbsIdRequest create() {
			return request;
		}
	}
}
