/*
 * Holds the result of publishing a feed. The JSON layer builds it through the @JsonCreator
 * constructor from the "post_id" key, and getPostId returns the value as a long.
 */
package com.meltavex.mobile.rmsdk.feed;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 发布新鲜事的结果：新鲜事的id。
 */
public class PublishFeedResponse extends ResponseBase {

	private long postId;

	@JsonCreator
	public PublishFeedResponse(@JsonProperty("post_id") long postId) {
		this.postId = postId;
	}

	public long getPostId() {
		return postId;
	}
}
