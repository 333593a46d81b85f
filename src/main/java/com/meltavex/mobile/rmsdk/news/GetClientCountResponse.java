/*
 * Holds the five reminder counters and the server time from news.getClientCount. The JSON layer
 * fills it through the annotated constructor, with one key per parameter. Each counter has a
 * getter and a setter, so its value can change after parsing. updateTime has only a getter.
 * toString prints all six values.
 */
package com.meltavex.mobile.rmsdk.news;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 小客户端提醒数：新鲜事、应用邀请、好友申请、留言回复、彩蛋推荐，以及服务器时间
 */
public class GetClientCountResponse extends ResponseBase {

	/**
	 * These field names match their JSON keys. updateTime is the only one that differs; it is read
	 * from "update_time".
	 */
	private int home_feed_count;
	private int app_invite_count;
	private int friend_request_count;
	private int gossip_reply_count;
	private int app_page_feed_count;
	private long updateTime;

	@JsonCreator
	public GetClientCountResponse(@JsonProperty("home_feed_count") int home_feed_count,
			@JsonProperty("app_invite_count") int app_invite_count,
			@JsonProperty("friend_request_count") int friend_request_count,
			@JsonProperty("gossip_reply_count") int gossip_reply_count,
			@JsonProperty("app_page_feed_count") int app_page_feed_count,
			@JsonProperty("update_time") long updateTime) {
		this.home_feed_count = home_feed_count;
		this.app_invite_count = app_invite_count;
		this.friend_request_count = friend_request_count;
		this.gossip_reply_count = gossip_reply_count;
		this.app_page_feed_count = app_page_feed_count;
		this.updateTime = updateTime;
	}

	public int getHome_feed_count() {
		return home_feed_count;
	}

	/**
	 * Setters change only this object in memory; nothing is sent back to the server.
	 */
	public void setHome_feed_count(int home_feed_count) {
		this.home_feed_count = home_feed_count;
	}

	public int getApp_invite_count() {
		return app_invite_count;
	}

	public void setApp_invite_count(int app_invite_count) {
		this.app_invite_count = app_invite_count;
	}

	public int getFriend_request_count() {
		return friend_request_count;
	}

	public void setFriend_request_count(int friend_request_count) {
		this.friend_request_count = friend_request_count;
	}

	public int getGossip_reply_count() {
		return gossip_reply_count;
	}

	public void setGossip_reply_count(int gossip_reply_count) {
		this.gossip_reply_count = gossip_reply_count;
	}

	public int getApp_page_feed_count() {
		return app_page_feed_count;
	}

	public void setApp_page_feed_count(int app_page_feed_count) {
		this.app_page_feed_count = app_page_feed_count;
	}

	/**
	 * 服务器时间(毫秒)
	 */
	public long getUpdateTime() {
		return updateTime;
	}

	/**
	 * Prints the JSON key spellings, including "update_time". For example, counts 3, 0, 1, 2 and 5
	 * with time 1000 give "home_feed_count=3, app_invite_count=0, friend_request_count=1,
	 * gossip_reply_count=2, app_page_feed_count=5, update_time=1000".
	 */
	@Override
	public String toString() {
		return "home_feed_count=" + home_feed_count + ", app_invite_count=" + app_invite_count
				+ ", friend_request_count=" + friend_request_count + ", gossip_reply_count="
				+ gossip_reply_count + ", app_page_feed_count=" + app_page_feed_count
				+ ", update_time=" + updateTime;
	}
}
