/*
 * Holds one reply, built from JSON through the annotated constructor, with the author's userId,
 * userName and headUrl, the content and the time.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class PlaceReplyItem {
	/**
	 * The fields are public and not final, so callers can change them directly as well as read
	 * them through the getters.
	 */
	public long id;
	public int userId;
	public String userName;
	public String headUrl;
	public String content;
	public long time;
	
	/**
	 * The JSON keys here are camelCase (userId, userName, headUrl), unlike the snake_case keys of
	 * the other place types, so incoming data must use exactly these names.
	 */
	@JsonCreator
	public PlaceReplyItem(@JsonProperty("id") long id,
			@JsonProperty("userId") int userId,
			@JsonProperty("userName") String userName,
			@JsonProperty("headUrl") String headUrl,
			@JsonProperty("content") String content,
			@JsonProperty("time") long time) {
		this.id = id;
		this.userId = userId;
		this.userName = userName;
		this.headUrl = headUrl;
		this.content = content;
		this.time = time;
	}

	public long getId() {
		return id;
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

	@Override
	public String toString() {
		return "PlaceReplyItem [id=" + id + ", userId=" + userId
				+ ", userName=" + userName + ", headUrl=" + headUrl
				+ ", content=" + content + ", time=" + time + "]";
	}
	
	
}
