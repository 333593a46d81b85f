/*
 * Models the parameterless place.getPoiCategory call, which needs a session key. Its Builder
 * exists only to create the request.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@NeedSessionKey
@RestMethodName("place.getPoiCategory")
public class GetPoiCategoryRequest extends RequestBase<GetPoiCategoryResponse>{

	protected GetPoiCategoryRequest() {
		super();
	}
	/**
	* builder of GetPoiCategoryRequest
	*/	 
	public static class Builder {
		/**
		 * create() returns this one instance on every call.
		 */
		GetPoiCategoryRequest request = new GetPoiCategoryRequest();
		public GetPoiCategoryRequest create() {
			return request;
		}
	}
}
