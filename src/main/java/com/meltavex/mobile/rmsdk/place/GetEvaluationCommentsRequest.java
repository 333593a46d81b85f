/*
 * Describes the "place.getEvaluationComments" call, which needs a session key. Builder's
 * constructor sets the required owner and evaluation id. Chained setters change paging, which
 * defaults to page 1 of size 10, and the sort, exclude_list and with_evaluation flags. create
 * returns the same instance.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取点评评论列表请求。
 */
@NeedSessionKey
@RestMethodName("place.getEvaluationComments")
public class GetEvaluationCommentsRequest extends RequestBase<GetEvaluationCommentsResponse> {

	@RequiredParam("owner")
	private int owner;
	@RequiredParam("evaluation_id")
	private long evaluationId;
	/**
	 * The field initializers give page 1 and size 10 when the setters are not called. For example,
	 * setPage(3) keeps size 10 and asks for the third page.
	 */
	@OptionalParam("page")
	private int page = 1;
	@OptionalParam("page_size")
	private int pageSize = 10;
	/**
	 * 0: newest first, 1: oldest first.
	 */
	@OptionalParam("sort")
	private int sort;
	/**
	 * 1 leaves the reply list out of the answer, which then holds only the count (and the evaluation).
	 */
	@OptionalParam("exclude_list")
	private int excludeList;
	/**
	 * When this is nonzero, the evaluation comes back in
	 * GetEvaluationCommentsResponse.getEvaluation.
	 */
	@OptionalParam("with_evaluation")
	private int withEvaluation;

	protected GetEvaluationCommentsRequest() {

	}

	public static class Builder {
		GetEvaluationCommentsRequest request;

		/**
		 * The arguments are owner, then evaluation id, the same order as
		 * GetEvaluationRequest.Builder.
		 */
		public Builder(int owner, long evaluationId) {
			request = new GetEvaluationCommentsRequest();
			request.owner = owner;
			request.evaluationId = evaluationId;
		}

		public Builder setPage(int page) {
			request.page = page;
			return this;
		}

		public Builder setPageSize(int pageSize) {
			request.pageSize = pageSize;
			return this;
		}

		public Builder setSort(int sort) {
			request.sort = sort;
			return this;
		}

		public Builder setExcludeList(int excludeList) {
			request.excludeList = excludeList;
			return this;
		}

		public Builder setWithEvaluation(int withEvaluation) {
			request.withEvaluation = withEvaluation;
			return this;
		}

		public GetEvaluationCommentsRequest create() {
			return request;
		}
	}
}
