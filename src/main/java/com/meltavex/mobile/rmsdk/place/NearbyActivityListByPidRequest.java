/*
 * Describes place.nearbyActivityListByPid, for which a session key is optional. The Builder
 * creates the request from a pid with preset paging and radius, its chained setters forward to the
 * request's public setters, and create() returns the request. Because those setters are public,
 * paging and filters can still change after create().
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@OptionalSessionKey
@RestMethodName("place.nearbyActivityListByPid")
public class NearbyActivityListByPidRequest extends RequestBase<NearbyActivityListByPidResponse> {

	@RequiredParam("pid")
	private String pid;
	@OptionalParam("page")
	private int page;
	@OptionalParam("page_size")
	private int pageSize;
	/**
	 * Not set by the constructor, so it stays 0 unless setExcludeList is called.
	 */
	@OptionalParam("exclude_list")
	private int excludeList;
	@OptionalParam("radius")
	private int radius;

	/**
	 * Sets the defaults. new Builder("p").create() yields page 1, pageSize 20, radius 1 and
	 * excludeList 0. pid is stored as given, with no null or empty check.
	 */
	protected NearbyActivityListByPidRequest(String pid) {
		this.pid = pid;
		page = 1;
		pageSize = 20;
		radius = 1;
	}

	public String getPid() {
		return pid;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getExcludeList() {
		return excludeList;
	}

	public void setExcludeList(int excludeList) {
		this.excludeList = excludeList;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public static class Builder {

		/**
		 * Assigned in the Builder constructor, so it is never null on a built Builder. create()
		 * returns this same instance each time.
		 */
		private NearbyActivityListByPidRequest request = null;

		public Builder(String pid) {
			request = new NearbyActivityListByPidRequest(pid);
		}

		public Builder setPage(int page) {
			request.setPage(page);
			return this;
		}

		public Builder setPageSize(int pageSize) {
			request.setPageSize(pageSize);
			return this;
		}

		public Builder setExcludeList(int excludeList) {
			request.setExcludeList(excludeList);
			return this;
		}

		public Builder setRadius(int radius) {
			request.setRadius(radius);
			return this;
		}

		public NearbyActivityListByPidRequest create() {
			return request;
		}
	}
}
