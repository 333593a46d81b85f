/*
 * Describes the "feed.publishFeed" call, which needs a session key. It has three required fields
 * and four optional ones, and each field is annotated with the parameter name it is sent as.
 * Instances come only through Builder, because the constructor is private. Builder's constructor
 * sets the required three, chained setters add the optional ones, and the getters let
 * FeedActivity.start copy every field into an Intent.
 */
package com.meltavex.mobile.rmsdk.feed;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 发布新鲜事：标题、内容、链接，可带图片、动作链接和用户的留言。
 */
@NeedSessionKey
@RestMethodName("feed.publishFeed")
public class PublishFeedRequest extends RequestBase<PublishFeedResponse> {

	/**
	 * The Java names differ from the parameter names: title is sent as "name" and content as
	 * "description".
	 */
	@RequiredParam("name")
	private String title;
	@RequiredParam("description")
	private String content;
	@RequiredParam("url")
	private String url;
	@OptionalParam("image")
	private String imageSrc;
	@OptionalParam("action_name")
	private String actionName;
	@OptionalParam("action_link")
	private String actionLink;
	@OptionalParam("message")
	private String message;

	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getUrl() {
		return url;
	}
	public String getImageSrc() {
		return imageSrc;
	}
	public String getActionName() {
		return actionName;
	}
	public String getActionLink() {
		return actionLink;
	}
	public String getMessage() {
		return message;
	}

	/**
	 * Private, so the nested Builder is the only way to get an instance.
	 */
	private PublishFeedRequest() {
	}

	public static class Builder {
		/**
		 * create returns this same object on every call, so a setter called after create also
		 * changes a request that was already handed out.
		 */
		PublishFeedRequest request;

		/**
		 * The required values are stored as given, with no null check here.
		 */
		public Builder(String title, String content, String url) {
			request = new PublishFeedRequest();
			request.title = title;
			request.content = content;
			request.url = url;
		}

		public Builder setImageSrc(String imageSrc) {
			request.imageSrc = imageSrc;
			return this;
		}
		public Builder setActionName(String actionName) {
			request.actionName = actionName;
			return this;
		}
		public Builder setActionLink(String actionLink) {
			request.actionLink = actionLink;
			return this;
		}
		public Builder setMessage(String message) {
			request.message = message;
			return this;
		}
		public PublishFeedRequest create() {
			return request;
		}
	}
}
