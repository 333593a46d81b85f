/*
 * Holds the parsed reply of the place-list call: the @JsonCreator constructor stores each value
 * under its JSON key, poi_list as a list of Poi and lat_gps and lon_gps as latitude and longitude,
 * and the getters return them as stored.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

import java.util.List;

/**
 * 获取附近地点列表响应。
 */
public class PoiListResponse extends ResponseBase {
	private int count;
	private List<Poi> poiList;
	private int pageSize;
	private long latitude;
	private long longitude;
	private int needToDeflect;
	private int locateType;

	/**
	 * count is the server's total; poiList holds one page of it and is null when excluded.
	 */
	@JsonCreator
	public PoiListResponse(@JsonProperty("count") int count,
			@JsonProperty("poi_list") List<Poi> poiList,
			@JsonProperty("page_size") int pageSize,
			@JsonProperty("lat_gps") long latitude,
			@JsonProperty("lon_gps") long longitude,
			@JsonProperty("need2deflect") int needToDeflect,
			@JsonProperty("locate_type") int locateType) {
		this.count = count;
		this.poiList = poiList;
		this.pageSize = pageSize;
		this.latitude = latitude;
		this.longitude = longitude;
		this.needToDeflect = needToDeflect;
		this.locateType = locateType;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Returns the same list object the constructor received, so edits through it show in later
	 * calls.
	 */
	public List<Poi> getPoiList() {
		return poiList;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getLatitude() {
		return latitude;
	}

	public long getLongitude() {
		return longitude;
	}

	/**
	 * Carries the need2deflect value as received; it is not applied to the coordinates here.
	 */
	public int getNeedToDeflect() {
		return needToDeflect;
	}

	public int getLocateType() {
		return locateType;
	}
}
