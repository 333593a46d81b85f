/*
 * Holds a place's details parsed from JSON: the @JsonCreator constructor maps pid, poi_name,
 * poi_address, type, lat and lon onto fields, the getters return them unchanged, and toString
 * lists all six for logging.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * The "base_info" object of AddPoiResponse: the place as the server stored it.
 */
public class PlacePoiBaseInfoResponse {
	private String pid;//地点ID
	private String poiName;//POI名称
	private String poiAddress;//地址
	/**
	 * Kept as the string received; no lookup against category ids happens in this class.
	 */
	private String type;//类别
	private long lat;//GPS纬度信息
	private long lon;//GPS经度信息

	@JsonCreator
	public PlacePoiBaseInfoResponse(@JsonProperty("pid") String pid,
			@JsonProperty("poi_name") String poiName,
			@JsonProperty("poi_address") String poiAddress,
			@JsonProperty("type") String type,
			@JsonProperty("lat") long lat,
			@JsonProperty("lon") long lon) {
		this.pid = pid;
		this.poiName = poiName;
		this.poiAddress = poiAddress;
		this.type = type;
		this.lat = lat;
		this.lon = lon;
	}

	public String getPid() {
		return pid;
	}

	public String getPoiName() {
		return poiName;
	}

	public String getPoiAddress() {
		return poiAddress;
	}

	public String getType() {
		return type;
	}

	public long getLat() {
		return lat;
	}

	public long getLon() {
		return lon;
	}

	/**
	 * Prints all six fields in declaration order.
	 */
	@Override
	public String toString() {
		return "PlacePoiBaseInfoResponse [pid=" + pid + ", poiName=" + poiName
				+ ", poiAddress=" + poiAddress + ", type=" + type + ", lat="
				+ lat + ", lon=" + lon + "]";
	}
}
