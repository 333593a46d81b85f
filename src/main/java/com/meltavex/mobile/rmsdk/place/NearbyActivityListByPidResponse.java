/*
 * Holds one page of nearby activities plus location details from place.nearbyActivityListByPid.
 * The annotated constructor binds every value from JSON, and afterwards only the getters read
 * them.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

import java.util.List;

public class NearbyActivityListByPidResponse extends ResponseBase {
	private int count;
	private List<ActivityPoiItem> poiList;
	private int pageSize;
	/**
	 * Bound from the key need2deflect. It and locateType are plain ints passed through without
	 * interpretation.
	 */
	private int needToDeflect;
	private int locateType;
	/**
	 * latitude and longtitude come from the keys lat_gps and lon_gps, not from lat/lon as in the
	 * other place responses.
	 */
	private long latitude;
	private long longtitude;

	@JsonCreator
	public NearbyActivityListByPidResponse(@JsonProperty("count") int count,
			@JsonProperty("poi_list") List<ActivityPoiItem> poiList, 
			@JsonProperty("page_size") int pageSize, 
			@JsonProperty("need2deflect") int needToDeflect, 
			@JsonProperty("locate_type") int locateType, 
			@JsonProperty("lat_gps") long latitude,
			@JsonProperty("lon_gps") long longtitude) {
		this.count = count;
		this.poiList = poiList;
		this.pageSize = pageSize;
		this.needToDeflect = needToDeflect;
		this.locateType = locateType;
		this.latitude = latitude;
		this.longtitude = longtitude;
	}

	/**
	 * Prints every field; the list prints through its own toString.
	 */
	@Override
	public String toString() {
		return "NearbyActiviyListByPidResponse [count=" + count + ", poiList=" + poiList + ", pageSize=" + pageSize
				+ ", needToDeflect=" + needToDeflect + ", locateType=" + locateType + ", latitude=" + latitude
				+ ", longtitude=" + longtitude + "]";
	}

	public int getCount() {
		return count;
	}

	/**
	 * Returns the list itself rather than a copy, so a caller's edits are visible through this
	 * response.
	 */
	public List<ActivityPoiItem> getPoiList() {
		return poiList;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getNeedToDeflect() {
		return needToDeflect;
	}

	public int getLocateType() {
		return locateType;
	}

	public long getLatitude() {
		return latitude;
	}

	public long getLongtitude() {
		return longtitude;
	}

}
