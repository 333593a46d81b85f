/*
 * Wraps the int "result" from place.addEvaluationComment. The JSON layer sets it through the
 * @JsonCreator constructor, and getResult returns it unchanged.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 发表点评评论响应。
 */
public class AddEvaluationCommentResponse extends ResponseBase {

	private int result;

	/**
	 * 1 when the comment was stored.
	 */
	@JsonCreator
	public AddEvaluationCommentResponse(@JsonProperty("result") int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
