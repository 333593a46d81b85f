/*
 * Describes the "place.addEvaluationComment" call. Builder's constructor requires the owner,
 * evaluation id and text, chained setters add the optional rid and privacy, and create returns the
 * same instance.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 发表点评评论请求。
 */
@RestMethodName("place.addEvaluationComment")
public class AddEvaluationCommentRequest extends RequestBase<AddEvaluationCommentResponse> {

	/**
	 * Owner of the evaluation being commented on.
	 */
	@RequiredParam("owner")
	private int owner;
	@RequiredParam("evaluation_id")
	private long evaluationId;
	@RequiredParam("content")
	private String content;
	/**
	 * rid and privacy stay at the int default of 0 unless their setters are called.
	 */
	@OptionalParam("rid")
	private int rid;
	@OptionalParam("privacy")
	private int privacy;

	protected AddEvaluationCommentRequest() {

	}

	public static class Builder {
		AddEvaluationCommentRequest request;

		/**
		 * The owner comes first here. AddCheckinCommentRequest.Builder puts the id first, so the
		 * two builders take their arguments in different orders.
		 */
		public Builder(int owner, long evaluationId, String content) {
			request = new AddEvaluationCommentRequest();
			request.owner = owner;
			request.evaluationId = evaluationId;
			request.content = content;
		}

		public Builder setRid(int rid) {
			request.rid = rid;
			return this;
		}

		public Builder setPrivacy(int privacy) {
			request.privacy = privacy;
			return this;
		}

		public AddEvaluationCommentRequest create() {
			return request;
		}
	}
}
