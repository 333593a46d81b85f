/*
 * Holds the answer to place.addPoi: the new place's base information as a nested
 * PlacePoiBaseInfoResponse, a distance, GPS coordinates, the need2deflect flag and the locate
 * type. The annotated constructor receives all six values at once. The class exposes only getters,
 * plus a toString for logging.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 添加地点响应。
 */
public class AddPoiResponse extends ResponseBase {

	private PlacePoiBaseInfoResponse baseInfo;
	private int distance;
	private long gpsLatitude;
	private long gpsLongitude;
	private int need2Deflect;
	private int locateType;

	/**
	 * The base_info key is read as a whole object and stored as baseInfo, so any detail of the
	 * created place is reached through getBaseInfo.
	 */
	@JsonCreator
	public AddPoiResponse(
			@JsonProperty("base_info") PlacePoiBaseInfoResponse info,
			@JsonProperty("distance") int distance,
			@JsonProperty("lat_gps") long gpsLatitude,
			@JsonProperty("lon_gps") long gpsLongitude,
			@JsonProperty("need2deflect") int need2Deflect,
			@JsonProperty("locate_type") int locateType) {

		this.baseInfo = info;
		this.distance = distance;
		this.gpsLatitude = gpsLatitude;
		this.gpsLongitude = gpsLongitude;
		this.need2Deflect = need2Deflect;
		this.locateType = locateType;
	}

	public PlacePoiBaseInfoResponse getBaseInfo() {
		return baseInfo;
	}

	public int getDistance() {
		return distance;
	}

	public long getGpsLatitude() {
		return gpsLatitude;
	}

	public long getGpsLongitude() {
		return gpsLongitude;
	}

	public int getNeed2Deflect() {
		return need2Deflect;
	}

	public int getLocateType() {
		return locateType;
	}

	/**
	 * baseInfo is joined through string concatenation, which uses its own toString and prints null
	 * when it is null.
	 */
	@Override
	public String toString() {
		return "AddPoiResponse [baseInfo=" + baseInfo + ", distance="
				+ distance + ", gpsLatitude=" + gpsLatitude + ", gpsLongitude="
				+ gpsLongitude + ", need2Deflect=" + need2Deflect
				+ ", locateType=" + locateType + "]";
	}

	
}
