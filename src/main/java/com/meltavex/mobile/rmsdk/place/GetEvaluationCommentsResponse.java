/*
 * Result of place.getEvaluationComments. The JSON layer reads a count, an evaluation parsed as a
 * nested GetEvaluationResponse, and an array of PlaceReplyItem, all through the @JsonCreator
 * constructor. The getters return the stored fields directly.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 获取点评评论列表响应。
 */
public class GetEvaluationCommentsResponse extends ResponseBase {
	/**
	 * count is read separately from the reply list, so it still holds a value when exclude_list
	 * leaves the list out.
	 */
	private int count;
	private GetEvaluationResponse evaluation;
	private PlaceReplyItem[] replyList;

	/**
	 * evaluation is null unless it was asked for; replyList is null when the list was excluded.
	 */
	@JsonCreator
	public GetEvaluationCommentsResponse(@JsonProperty("count") int count,
			@JsonProperty("evaluation") GetEvaluationResponse evaluation,
			@JsonProperty("reply_list") PlaceReplyItem[] replyList) {
		this.count = count;
		this.evaluation = evaluation;
		this.replyList = replyList;
	}

	public int getCount() {
		return count;
	}

	public GetEvaluationResponse getEvaluation() {
		return evaluation;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes made by the caller show in this
	 * object.
	 */
	public PlaceReplyItem[] getReplyList() {
		return replyList;
	}
}
