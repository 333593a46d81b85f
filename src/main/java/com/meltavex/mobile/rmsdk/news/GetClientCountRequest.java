/*
 * Describes the "news.getClientCount" call, where the session key is optional. It carries two
 * server times, both required and fixed when the Builder constructs the request. There are no
 * setters, so create only returns the object already built.
 */
package com.meltavex.mobile.rmsdk.news;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 拉取小客户端的提醒数：只统计晚于给定server time的新内容；未登录时只有彩蛋推荐数
 */
@OptionalSessionKey
@RestMethodName("news.getClientCount")
public class GetClientCountRequest extends RequestBase<GetClientCountResponse> {

	/**
	 * The parameter names differ from the field names: lastFeedServerTime is sent as
	 * "last_feed_time" and lastPageServerTime as "last_page_time".
	 */
	@RequiredParam("last_feed_time")
	private long lastFeedServerTime;
	@RequiredParam("last_page_time")
	private long lastPageServerTime;

	protected GetClientCountRequest(long lastFeedServerTime, long lastPageServerTime) {
		this.lastFeedServerTime = lastFeedServerTime;
		this.lastPageServerTime = lastPageServerTime;
	}

	public static class Builder {

		private GetClientCountRequest request = null;

		/**
		 * The request is built right away in Builder's constructor, and create returns that same
		 * instance on every call.
		 */
		public Builder(long lastFeedServerTime, long lastPageServerTime) {
			request = new GetClientCountRequest(lastFeedServerTime, lastPageServerTime);
		}

		public GetClientCountRequest create() {
			return request;
		}
	}
}
