/*
 * Holds one status entry tied to a place, with its coordinates, address and author. The annotated
 * constructor binds it from JSON. Unlike the response types above it does not extend ResponseBase.
 * Its fields are public and mutable besides being exposed through getters.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class PlaceReplyListPCIResponse {
	public long id; //ID
	public String pid; //PID
	public long latitude;//POI纬度坐标
	public long longitude;//POI经度坐标
	public long time; //日志时间
	public String pAddress;//POI地址
	public int userId;//用户ID
	public String userName; //用户名
	public String headUrl;//用户头像地址
	public String status;//日志内容
	public String poiName;//地点名称
	
	/**
	 * The JSON keys lat and lon fill latitude and longitude, while p_address, user_id, user_name
	 * and head_url fill their camelCase fields. Values, including time, are stored exactly as
	 * bound.
	 */
	@JsonCreator
	public PlaceReplyListPCIResponse(@JsonProperty("id") long id, 
			@JsonProperty("pid") String pid,
			@JsonProperty("lat") long lat,
			@JsonProperty("lon") long lon,
			@JsonProperty("time") long time,
			@JsonProperty("p_address") String pAddress,
			@JsonProperty("user_id") int userId, 
			@JsonProperty("user_name") String userName,
			@JsonProperty("head_url") String headUrl, 
			@JsonProperty("status") String status,
			@JsonProperty("poi_name") String poiName) {
		this.id = id;
		this.pid = pid;
		this.latitude = lat;
		this.longitude = lon;
		this.time = time;
		this.pAddress = pAddress;
		this.userId = userId;
		this.userName = userName;
		this.headUrl = headUrl;
		this.status = status;
		this.poiName = poiName;
	}

	public long getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public long getLatitude() {
		return latitude;
	}

	public long getLongitude() {
		return longitude;
	}

	public long getTime() {
		return time;
	}

	/**
	 * This getter is spelled getpAddress, with a lowercase p, and returns pAddress.
	 */
	public String getpAddress() {
		return pAddress;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getStatus() {
		return status;
	}

	public String getPoiName() {
		return poiName;
	}

	
}
