/*
 * Holds the parsed reply of the nearby-feeds call; the @JsonCreator constructor takes each value
 * under its JSON key, with feed_list read as an array of PlaceFeedResponse entries, and the
 * getters return the stored fields.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 获取附近动态流响应。
 */
public class GetNearByFeedsResponse extends ResponseBase {
	private int count;
	private int pageSize;
	private PlaceFeedResponse[] feedList;
	private long latGps;
	private long lonGps;
	private int need2deflect;
	private int locateType;

	/**
	 * count is the server's total; feedList holds one page of it and is null when excluded.
	 */
	@JsonCreator
	public GetNearByFeedsResponse(@JsonProperty("count") int count,
			@JsonProperty("page_size") int pageSize,
			@JsonProperty("feed_list") PlaceFeedResponse[] feedList,
			@JsonProperty("lat_gps") long latGps,
			@JsonProperty("lon_gps") long lonGps,
			@JsonProperty("need2deflect") int need2deflect,
			@JsonProperty("locate_type") int locateType) {
		this.count = count;
		this.pageSize = pageSize;
		this.feedList = feedList;
		this.latGps = latGps;
		this.lonGps = lonGps;
		this.need2deflect = need2deflect;
		this.locateType = locateType;
	}

	public int getCount() {
		return count;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Returns the stored array itself rather than a copy, so writing into it changes what later
	 * getFeedList() calls return.
	 */
	public PlaceFeedResponse[] getFeedList() {
		return feedList;
	}

	public long getLatGps() {
		return latGps;
	}

	public long getLonGps() {
		return lonGps;
	}

	/**
	 * Reports the need2deflect value exactly as received; nothing in this class applies it to
	 * latGps or lonGps.
	 */
	public int getNeed2deflect() {
		return need2deflect;
	}

	public int getLocateType() {
		return locateType;
	}
}
