/*
 * Describes one call of the place.getLocalActivityListByPid method: a Builder takes the required
 * pid, optional setters change paging and the exclude flag, and create() returns the request,
 * whose annotated fields carry the parameter name used for each value.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 获取某地点本地活动列表请求。
 */
@OptionalSessionKey
@RestMethodName("place.getLocalActivityListByPid")
public class GetLocalActivityListByPidRequest extends RequestBase<GetLocalActivityListByPidResponse> {

	@RequiredParam("pid")
	private String pid;
	@OptionalParam("page")
	private int page = 1;
	@OptionalParam("page_size")
	private int pageSize = 20;
	@OptionalParam("exclude_list")
	private int excludeList;

	protected GetLocalActivityListByPidRequest() {

	}

	/**
	 * Each setter returns the builder for chaining; create() returns the one request object it
	 * wraps, so a setter called after create() still changes that request.
	 */
	public static class Builder {
		GetLocalActivityListByPidRequest request;

		public Builder(String pid) {
			request = new GetLocalActivityListByPidRequest();
			request.pid = pid;
		}

		public Builder setPage(int page) {
			request.page = page;
			return this;
		}

		public Builder setPageSize(int pageSize) {
			request.pageSize = pageSize;
			return this;
		}

		public Builder setExcludeList(int excludeList) {
			request.excludeList = excludeList;
			return this;
		}

		public GetLocalActivityListByPidRequest create() {
			return request;
		}
	}
}
