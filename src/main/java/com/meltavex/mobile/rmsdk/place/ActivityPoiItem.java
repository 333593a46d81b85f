/*
 * Carries one activity entry for a place: its pid, name, activity caption and contents, address
 * and url. All six values arrive together through the annotated constructor and can only be read
 * afterwards, since the class has no setters.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class ActivityPoiItem {

	private String pid;
	private String name;
	private String activityCaption;
	private String address;
	private String url;
	private String activityContents;

	/**
	 * The activity_caption and activity_contents keys feed activityCaption and activityContents;
	 * the other four keys match their field names.
	 */
	@JsonCreator
	public ActivityPoiItem(@JsonProperty("pid") String pid,
			@JsonProperty("name") String name,
			@JsonProperty("activity_caption") String activityCaption,
			@JsonProperty("address") String address,
			@JsonProperty("url") String url,
			@JsonProperty("activity_contents") String activityContents) {
		this.pid = pid;
		this.name = name;
		this.activityCaption = activityCaption;
		this.address = address;
		this.url = url;
		this.activityContents = activityContents;
	}

	public String getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public String getActivityCaption() {
		return activityCaption;
	}

	public String getAddress() {
		return address;
	}

	public String getUrl() {
		return url;
	}

	public String getActivityContents() {
		return activityContents;
	}

	/**
	 * Joins every field with plain string concatenation, so a missing value prints as the word
	 * null rather than throwing.
	 */
	@Override
	public String toString() {
		return "ActivityPoiItem [pid=" + pid + ", name=" + name
				+ ", activityCaption=" + activityCaption + ", address="
				+ address + ", url=" + url + ", activityContents="
				+ activityContents + "]";
	}
	
}
