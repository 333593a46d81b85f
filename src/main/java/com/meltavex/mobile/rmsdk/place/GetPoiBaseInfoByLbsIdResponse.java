/*
 * Carries the point-of-interest summary that the lbs-id lookup returns. The JSON binder builds it
 * through the annotated constructor, which sets every field once; after that, only getters read
 * the fields. toString prints all twelve fields by name.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class GetPoiBaseInfoByLbsIdResponse extends ResponseBase{
	private String pid;//地点ID
	private String poiName;//POI名称
	private String poiAddress;//地址
	private String mapUrl;//地图URL
	private int visitCount;//去过人数
	private int activityCount;//活动数量
	private String activityContents;//内容
	private int nearbyActivityCount;//附近活动数量
	/**
	 * lat and lon are held as long integers exactly as bound; nothing here converts or scales
	 * them.
	 */
	private long lat;//GPS纬度信息
	private long lon;//GPS经度信息
	private String activityUrl;//地点活动列表URL
	private String detailAddress;//详细地址
	@JsonCreator
	public GetPoiBaseInfoByLbsIdResponse(@JsonProperty("pid") String pid,
			@JsonProperty("poi_name") String poiName,
			@JsonProperty("poi_address") String poiAddress,
			@JsonProperty("map_url") String mapUrl,
			@JsonProperty("visit_count") int visitCount,
			@JsonProperty("activity_count") int activityCount,
			@JsonProperty("activity_contents") String activityContents,
			@JsonProperty("nearby_activity_count") int nearbyActivityCount,
			@JsonProperty("lat") long lat,
			@JsonProperty("lon") long lon,
			@JsonProperty("activityUrl") String activityUrl,
			@JsonProperty("detail_address") String detailAddress){
		this.pid = pid;
		this.poiName = poiName;
		this.poiAddress = poiAddress;
		this.mapUrl = mapUrl;
		this.visitCount = visitCount;
		this.activityCount = activityCount;
		this.activityContents = activityContents;
		this.nearbyActivityCount = nearbyActivityCount;
		this.lat = lat;
		this.lon = lon;
		this.activityUrl = activityUrl;
		this.detailAddress = detailAddress;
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
	public String getMapUrl() {
		return mapUrl;
	}
	public int getVisitCount() {
		return visitCount;
	}
	public int getActivityCount() {
		return activityCount;
	}
	public String getActivityContents() {
		return activityContents;
	}
	public int getNearbyActivityCount() {
		return nearbyActivityCount;
	}
	public long getLat() {
		return lat;
	}
	public long getLon() {
		return lon;
	}
	public String getActivityUrl() {
		return activityUrl;
	}
	public String getDetailAddress() {
		return detailAddress;
	}
	/**
	 * Concatenates every field, so null strings appear as the text null.
	 */
	@Override
	public String toString() {
		return "GetPoiBaseInfoByLbsIdResponse [pid=" + pid + ", poiName="
				+ poiName + ", poiAddress=" + poiAddress + ", mapUrl=" + mapUrl
				+ ", visitCount=" + visitCount + ", activityCount="
				+ activityCount + ", activityContents=" + activityContents
				+ ", nearbyActivityCount=" + nearbyActivityCount + ", lat="
				+ lat + ", lon=" + lon + ", activityUrl=" + activityUrl
				+ ", detailAddress=" + detailAddress + "]";
	}
}
