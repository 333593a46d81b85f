/*
 * Holds the answer to place.getNearbyActivityNoticeCount: the notice count, the need2deflect flag,
 * a location type and a latitude and longitude. All are set by the annotated constructor and read
 * through getters or printed by toString.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 获取附近提醒个数响应。
 */
public class GetNearbyActivityNoticeCountResponse extends ResponseBase {
	
    private int count;
    private int needToDeflect;
    private int locationType;
    private long latitude;
    private long longitude;

    /**
     * The location keys here are locatType, latgps and longps, without the underscores of lat_gps
     * and lon_gps used by the other place responses. These three fields take only keys spelled
     * exactly this way.
     */
    @JsonCreator
	public GetNearbyActivityNoticeCountResponse(
			@JsonProperty("count")int count,
			@JsonProperty("need2deflect")int needTodeflect,
			@JsonProperty("locatType")int locationType,
			@JsonProperty("latgps")long latitude,
			@JsonProperty("longps")long longitude) {

		this.count = count;
		this.needToDeflect = needTodeflect;
		this.locationType = locationType;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getCount() {
		return count;
	}

	public int getNeedToDeflect() {
		return needToDeflect;
	}

	public int getLocationType() {
		return locationType;
	}

	public long getLatitude() {
		return latitude;
	}

	public long getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		return "GetNearbyActivityNoticeCountResponse [count=" + count
				+ ", needToDeflect=" + needToDeflect + ", locationType="
				+ locationType + ", latitude=" + latitude + ", longitude="
				+ longitude + "]";
	}
    
	
	    
	
}
