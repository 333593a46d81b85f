/*
 * Holds one feed entry parsed from JSON: the @JsonCreator constructor takes each key, such as
 * poi_name, user_id and head_url, into a field, and getters return them. type is a plain string
 * that callers can compare with TYPE_CHECKIN or TYPE_EVALUATION; nothing in this class checks it.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * One entry of a "feed_list": a check-in or an evaluation at a place. Its id is the checkin id or
 * the evaluation id that the comment calls take, and userId is their owner.
 */
public class PlaceFeedResponse {
	/**
	 * Compare these with equals rather than ==, since type is a string read from JSON.
	 */
	public static final String TYPE_CHECKIN = "checkin";
	public static final String TYPE_EVALUATION = "evaluation";

	private long id;
	private String type;
	private String pid;
	private String poiName;
	/**
	 * time, lat and lon below are long values stored exactly as received, with no unit conversion.
	 */
	private int userId;
	private String userName;
	private String headUrl;
	private String content;
	private long time;
	private long lat;
	private long lon;

	@JsonCreator
	public PlaceFeedResponse(@JsonProperty("id") long id,
			@JsonProperty("type") String type,
			@JsonProperty("pid") String pid,
			@JsonProperty("poi_name") String poiName,
			@JsonProperty("user_id") int userId,
			@JsonProperty("user_name") String userName,
			@JsonProperty("head_url") String headUrl,
			@JsonProperty("content") String content,
			@JsonProperty("time") long time,
			@JsonProperty("lat") long lat,
			@JsonProperty("lon") long lon) {
		this.id = id;
		this.type = type;
		this.pid = pid;
		this.poiName = poiName;
		this.userId = userId;
		this.userName = userName;
		this.headUrl = headUrl;
		this.content = content;
		this.time = time;
		this.lat = lat;
		this.lon = lon;
	}

	public long getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getPid() {
		return pid;
	}

	public String getPoiName() {
		return poiName;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}

	public long getLat() {
		return lat;
	}

	public long getLon() {
		return lon;
	}

	/**
	 * The text leaves out headUrl, lat and lon, so two entries differing only in those fields
	 * print the same.
	 */
	@Override
	public String toString() {
		return "PlaceFeedResponse [id=" + id + ", type=" + type + ", pid=" + pid
				+ ", poiName=" + poiName + ", userId=" + userId + ", userName="
				+ userName + ", content=" + content + ", time=" + time + "]";
	}
}
