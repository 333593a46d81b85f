/*
 * Describes the "place.getCheckinComments" call, which needs a session key. Builder's constructor
 * sets the required check-in id and owner. Chained setters change paging, which defaults to page 1
 * of size 10, and the sort, exclude_list and with_pci flags. create returns the same instance.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取登记评论列表请求。
 */
@NeedSessionKey
@RestMethodName("place.getCheckinComments")
public class GetCheckinCommentsRequest extends RequestBase<GetCheckinCommentsResponse> {

	@RequiredParam("checkin_id")
	private long checkinId;
	@RequiredParam("owner")
	private int owner;
	/**
	 * The field initializers run in the constructor, so a request built without setPage or
	 * setPageSize asks for page 1 with 10 items.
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
	 * 1 leaves the reply list out of the answer, which then holds only the count (and pci).
	 */
	@OptionalParam("exclude_list")
	private int excludeList;
	/**
	 * withPci stays 0 unless setWithPci is called.
	 */
	@OptionalParam("with_pci")
	private int withPci;

	protected GetCheckinCommentsRequest() {

	}

	public static class Builder {
		GetCheckinCommentsRequest request;

		/**
		 * The check-in id comes before the owner here. GetEvaluationCommentsRequest.Builder puts
		 * the owner first.
		 */
		public Builder(long checkinId, int owner) {
			request = new GetCheckinCommentsRequest();
			request.checkinId = checkinId;
			request.owner = owner;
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

		public Builder setWithPci(int withPci) {
			request.withPci = withPci;
			return this;
		}

		public GetCheckinCommentsRequest create() {
			return request;
		}
	}
}
