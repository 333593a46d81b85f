/*
 * Holds one page of feeds for a place: the total count, the page size and the feed_list array of
 * PlaceFeedResponse. It also carries location data as locate_type, need2deflect and the lat_gps
 * and lon_gps pair. The annotated constructor receives all seven values, and the getters return
 * them unchanged.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 根据地点pid 获取地点下的所有的feed。
 */
public class GetFeedsByPIDResponse extends ResponseBase {
	private int count;
	private int pageSize;
	private PlaceFeedResponse[] feedList;
	private int locateType;
	private int need2deflect;
	private long latGps;
	private long lonGps;


	@JsonCreator
	public GetFeedsByPIDResponse(@JsonProperty("count") int count,
			@JsonProperty("page_size") int pageSize,
			@JsonProperty("feed_list")PlaceFeedResponse[] feedList,
			@JsonProperty("locate_type") int locateType,
			@JsonProperty("need2deflect") int need2deflect,
			@JsonProperty("lat_gps") long latGps,
			@JsonProperty("lon_gps")long lonGps) {
		this.count = count;
		this.pageSize = pageSize;
		this.feedList = feedList;
		this.locateType = locateType;
		this.need2deflect = need2deflect;
		this.latGps = latGps;
		this.lonGps = lonGps;
	}


	public int getCount() {
		return count;
	}


	public int getPageSize() {
		return pageSize;
	}


	/**
	 * Returns the stored array itself, so edits to its elements show in this response.
	 */
	public PlaceFeedResponse[] getFeedList() {
		return feedList;
	}


	public int getLocateType() {
		return locateType;
	}


	public int getNeed2deflect() {
		return need2deflect;
	}


	public long getLatGps() {
		return latGps;
	}


	public long getLonGps() {
		return lonGps;
	}


	/**
	 * Arrays.toString prints each feed with its own toString inside brackets, and prints null
	 * rather than failing when feedList is null.
	 */
	@Override
	public String toString() {
		return "GetFeedsByPIDResponse [count=" + count + ", pageSize="
				+ pageSize + ", feedList=" + Arrays.toString(feedList)
				+ ", locateType=" + locateType + ", need2deflect="
				+ need2deflect + ", latGps=" + latGps + ", lonGps=" + lonGps
				+ "]";
	}
	
	
}
