/*
 * Builds the parameter object for the place.poiListByEventId call, which needs a session key. The
 * private constructor fixes the required event id and defaults page to 1 and page size to 10. Only
 * the nested Builder can make one, overwrite those two values, and then hand the instance out
 * through create().
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@RestMethodName("place.poiListByEventId")
@NeedSessionKey
public class PoiListByEventIdRequest extends RequestBase<PoiListByEventIdResponse>{
	@RequiredParam("event_id")
	private long eventId;

	@OptionalParam("page")
	private int page;
	
	@OptionalParam("pageSize")
	private int pageSize;
	
	/**
	 * Private, so instances come only through Builder. Page 1 and page size 10 stay in effect
	 * unless the builder's setters replace them.
	 */
	private PoiListByEventIdRequest(long eventId) {
		this.eventId = eventId;
		this.page = 1;
		this.pageSize = 10;
	}
	
	public long getEventId() {
		return eventId;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}
	
	private void setPage(int page) {
		this.page = page;
	}

	private void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public static class Builder {
		private PoiListByEventIdRequest request;
		
		public Builder(long eventId) {
			request = new PoiListByEventIdRequest(eventId);
		}
		
		public Builder setPage(int page) {
			request.setPage(page);
			return this;
		}
		
		public Builder setPageSize(int pageSize) {
			request.setPageSize(pageSize);
			return this;
		}
		
		public PoiListByEventIdRequest create() {
			return request;
		}
	}
}
