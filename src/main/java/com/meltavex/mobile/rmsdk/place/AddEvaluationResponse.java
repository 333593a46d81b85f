/*
 * Holds the answer to place.addEvaluation: a result code, a message, the GPS coordinates the
 * server worked with, the need2deflect flag and the locate type. All are set once by the annotated
 * constructor and read through getters.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 添加用户点评响应。
 */
public class AddEvaluationResponse extends ResponseBase {
	private int result;
	private String message;
	private long gpsLatitude;
	private long gpsLongitude;
	private int need2Deflect;
	private int locateType;
	
	
	@JsonCreator
	public AddEvaluationResponse(@JsonProperty("result")int result,
			@JsonProperty("message")String message,
			@JsonProperty("lat_gps")long gpsLatitude,
			@JsonProperty("lon_gps")long gpsLongtitude,
			@JsonProperty("need2deflect")int need2Deflect,
			@JsonProperty("locate_type")int locateType) {
		this.result = result;
		this.message = message;
		this.gpsLatitude = gpsLatitude;
		this.gpsLongitude = gpsLongtitude;
		this.need2Deflect = need2Deflect;
		this.locateType = locateType;
	}


	public int getResult() {
		return result;
	}


	/**
	 * Reads the message key; it is the same field whatever the result code is.
	 */
	public String getErrorMessage() {
		return message;
	}


	public long getLatitude() {
		return gpsLatitude;
	}


	public long getLongtitude() {
		return gpsLongitude;
	}


	/**
	 * Despite the is prefix, this returns the raw int from need2deflect, so callers compare it to
	 * a number rather than test it as a boolean.
	 */
	public int isNeed2Deflect() {
		return need2Deflect;
	}


	public int getLocateType() {
		return locateType;
	}
	
	
	
}
