/*
 * Describes a single point of interest as bound from JSON. The annotated constructor takes sixteen
 * keyed values, mostly snake_case, and stores each in a private field that only its getter
 * exposes. Nothing is computed, defaulted or validated here, so whatever the JSON holds, including
 * nulls in the string fields, reaches callers unchanged. toString prints all sixteen fields.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class Poi {
	private int distance;//距离
	/**
	 * longitude and latitude are long integers stored as bound from lon and lat; this class does
	 * no scaling.
	 */
	private long longitude;//地点经度信息
	private long latitude;//地点纬度信息
	private String phone;//联系电话
	/**
	 * weight is the only floating-point field and is passed through untouched.
	 */
	private double weight;//权重
	private String address;//地址
	private String poiName;//POI名称
	private String pid;//地点ID
	private String activityCaption;//事件标题
	private int activityCount;//事件数
	private int nearbyActivityCount;//附近点活动数
	private String county;//所属区县
	private String streetName;//所在大街
	private String nation;//所在国家
	private String city;//所在城市
	private String province;//所在省份
	
	/**
	 * Parameter order matters for direct callers: lon comes before lat. new Poi(120, lonValue,
	 * latValue, ...) sets distance to 120, then longitude, then latitude. Swapping the two would
	 * silently store the coordinates reversed, because both are long.
	 */
	@JsonCreator
	public Poi(@JsonProperty("distance") int distance,
			@JsonProperty("lon") long longitude,
			@JsonProperty("lat") long latitude,
			@JsonProperty("phone") String phone,
			@JsonProperty("weight") double weight,
			@JsonProperty("address") String address,
			@JsonProperty("poi_name") String poiName,
			@JsonProperty("pid") String pid,
			@JsonProperty("activity_caption") String activityCaption,
			@JsonProperty("activity_count") int activityCount,
			@JsonProperty("nearby_activity_count") int nearbyActivityCount,
			@JsonProperty("county") String county,
			@JsonProperty("street_name") String streetName,
			@JsonProperty("nation") String nation,
			@JsonProperty("city") String city,
			@JsonProperty("province") String province){
		this.distance = distance;
		this.longitude = longitude;
		this.latitude = latitude;
		this.phone = phone;
		this.weight = weight;
		this.address = address;
		this.poiName = poiName;
		this.pid = pid;
		this.activityCaption = activityCaption;
		this.activityCount = activityCount;
		this.nearbyActivityCount = nearbyActivityCount;
		this.county = county;
		this.streetName = streetName;
		this.nation = nation;
		this.city = city;
		this.province = province;
	}
	/**
	 * Returns the distance as an int exactly as received.
	 */
	public int getDistance() {
		return distance;
	}
	public long getLongitude() {
		return longitude;
	}
	public long getLatitude() {
		return latitude;
	}
	public String getPhone() {
		return phone;
	}
	public double getWeight() {
		return weight;
	}
	public String getAddress() {
		return address;
	}
	
	public String getPoiName() {
		return poiName;
	}
	public String getPid() {
		return pid;
	}
	public String getActivityCaption() {
		return activityCaption;
	}
	public int getActivityCount() {
		return activityCount;
	}
	public int getNearbyActivityCount() {
		return nearbyActivityCount;
	}
	public String getCounty() {
		return county;
	}
	public String getStreetName() {
		return streetName;
	}
	public String getNation() {
		return nation;
	}
	public String getCity() {
		return city;
	}
	public String getProvince() {
		return province;
	}
	/**
	 * Joins every field into one line; null strings print as null.
	 */
	@Override
	public String toString() {
		return "Poi [distance=" + distance + ", longitude=" + longitude
				+ ", latitude=" + latitude + ", phone=" + phone + ", weight="
				+ weight + ", address=" + address + ", poiName=" + poiName
				+ ", pid=" + pid + ", activityCaption=" + activityCaption
				+ ", activityCount=" + activityCount + ", nearbyActivityCount="
				+ nearbyActivityCount + ", county=" + county + ", streetName="
				+ streetName + ", nation=" + nation + ", city=" + city
				+ ", province=" + province + "]";
	}
	
}
