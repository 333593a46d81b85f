/*
 * Describes a place.getFeedsByPid call that lists the feeds for one place and needs a session key.
 * The pid is required; ubb, page and pageSize are optional. page and pageSize start at 1 and 10,
 * so a caller who sets neither asks for the first ten. Values can be set through Builder before
 * create or through the request's own setters afterwards.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 根据地点pid 获取地点下的所有的feed。
 */

@NeedSessionKey
@RestMethodName("place.getFeedsByPid")
public class GetFeedsByPIDRequest extends RequestBase<GetFeedsByPIDResponse> {

	@RequiredParam("pid")
	private String pid;
	@OptionalParam("ubb")
	private int ubb;
	@OptionalParam("page")
	private int page = 1;
	/**
	 * Sent under the key pageSize, written in camel case.
	 */
	@OptionalParam("pageSize")
	private int pageSize = 10;
	

	public String getPid() {
		return pid;
	}
	public int getUbb() {
		return ubb;
	}
	public void setUbb(int ubb) {
		this.ubb = ubb;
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
	
	
	
	protected GetFeedsByPIDRequest() {
		
	}
	
	/**
	 * create returns the builder's single request instance, so reusing the builder alters the
	 * request it already returned.
	 */
	public static class Builder{
		GetFeedsByPIDRequest request;
		
		public Builder(String pid){
			request = new GetFeedsByPIDRequest();
			request.pid = pid;
		}
		
		public Builder setUbb(int ubb){
			request.ubb = ubb;
			return this;
		}
		public Builder setPage(int page){
			request.page = page;
			return this;
		}
		public Builder setPageSize(int pageSize){
			request.pageSize = pageSize; 
			return this;
		}
		public GetFeedsByPIDRequest create(){
			return request;
		}
	}
	
}
