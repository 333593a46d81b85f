/*
 * Describes the "place.addCheckinComment" call. It carries the check-in id, the owner's uid, the
 * reply id and the comment text. Builder's constructor sets all four at once, there are no
 * setters, and create returns the filled object.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 发表登记（心情）评论请求。
 */
@RestMethodName("place.addCheckinComment")
public class AddCheckinCommentRequest extends RequestBase<AddCheckinCommentResponse> {

	/**
	 * checkinId is a long, while uid and replyId are ints.
	 */
	@RequiredParam("checkin_id")
	private long checkinId;
	/**
	 * Owner of the check-in being commented on.
	 */
	@RequiredParam("uid")
	private int uid;
	/**
	 * Id of the reply answered; 0 answers the check-in itself.
	 */
	@OptionalParam("rid")
	private int replyId;
	@RequiredParam("content")
	private String content;

	protected AddCheckinCommentRequest() {

	}

	public static class Builder {
		AddCheckinCommentRequest request;

		/**
		 * replyId must be passed here even though its parameter is optional. The arguments are in
		 * the order check-in id, owner, reply id, then text, and content is stored without a null
		 * check.
		 */
		public Builder(long checkinId, int uid, int replyId, String content) {
			request = new AddCheckinCommentRequest();
			request.checkinId = checkinId;
			request.uid = uid;
			request.replyId = replyId;
			request.content = content;
		}

		public AddCheckinCommentRequest create() {
			return request;
		}
	}
}
