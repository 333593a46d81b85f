/*
 * Describes the "place.getEvaluation" call, which needs a session key. It takes an owner and an
 * evaluation id, both required and set once in Builder's constructor. There are no setters, and
 * the result type is GetEvaluationResponse.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取某人对poi的点评详情请求。
 */
@NeedSessionKey
@RestMethodName("place.getEvaluation")
public class GetEvaluationRequest extends RequestBase<GetEvaluationResponse> {

	@RequiredParam("owner")
	private int owner;
	@RequiredParam("evaluation_id")
	private long evaluationId;

	protected GetEvaluationRequest() {

	}

	public static class Builder {
		GetEvaluationRequest request;

		/**
		 * The argument order, owner then evaluation id, matches
		 * GetEvaluationCommentsRequest.Builder.
		 */
		public Builder(int owner, long evaluationId) {
			request = new GetEvaluationRequest();
			request.owner = owner;
			request.evaluationId = evaluationId;
		}

		public GetEvaluationRequest create() {
			return request;
		}
	}
}
