/*
 * Describes the place.getPoiBaseInfoByPid call, which needs a session key. The Builder fixes pid
 * and ubb when it is constructed and can add a radius. create() gives back the request, typed to
 * yield a GetPoiBaseInfoByPIDResponse.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@NeedSessionKey
@RestMethodName("place.getPoiBaseInfoByPid")
public class GetPoiBaseInfoByPIDRequest extends RequestBase<GetPoiBaseInfoByPIDResponse>{
	/**
	 * pid and ubb can only be assigned through the Builder constructor; this class exposes getters
	 * for them but no setters.
	 */
	@RequiredParam("pid")
	private String pid;
	@RequiredParam("ubb")
	private int ubb;
	/**
	 * Defaults to 0 when setRadius is never called.
	 */
	@OptionalParam("radius")
	private int radius;
	
	public int getRadius() {
		return radius;
	}
	public void setRadius(int radius) {
		this.radius = radius;
	}
	public String getPid() {
		return pid;
	}
	public int getUbb() {
		return ubb;
	}
	protected GetPoiBaseInfoByPIDRequest() {
		super();
	}
	/**
	* builder of GetPoiBaseInfoByPIDRequest
	*/	 
	public static class Builder {
		/**
		 * create() hands out this same instance on every call, so builder calls made after
		 * create() still change it.
		 */
		GetPoiBaseInfoByPIDRequest request = new GetPoiBaseInfoByPIDRequest();
		
		public Builder(String pid, int ubb) {
			request.pid = pid;
			request.ubb = ubb;
		}
		
		/**
		 * @param radius  用户位置和地点查找范围的距离（米）
		 */
		public Builder setRadius(int radius) {
			request.radius = radius;
			return this;
		}
		
		
		public GetPoiBaseInfoByPIDRequest create() {
			return request;
		}
	}
}
