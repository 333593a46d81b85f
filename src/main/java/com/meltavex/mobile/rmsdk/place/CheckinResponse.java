/*
 * Holds the answer to a check-in: the latitude and longitude from lat_gps and lon_gps, the
 * need2deflect flag and a result code. These are set once by the annotated constructor and read
 * back through getters.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 登记响应。
 */
public class CheckinResponse extends ResponseBase {

	private long latitude;
	private long longitude;
	private int need2Deflect;
	private int result;

	@JsonCreator
	public CheckinResponse(@JsonProperty("lat_gps") long latitude,
			@JsonProperty("lon_gps") long longitude,
			@JsonProperty("need2deflect") int need2Deflect,
			@JsonProperty("result") int result) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.need2Deflect = need2Deflect;
		this.result = result;
	}

	public long getLatitude() {
		return latitude;
	}

	public long getLongitude() {
		return longitude;
	}

	/**
	 * Returns the raw int from need2deflect; this class gives no meaning to its values.
	 */
	public int getNeed2Deflect() {
		return need2Deflect;
	}

	public int getResult() {
		return result;
	}
}
