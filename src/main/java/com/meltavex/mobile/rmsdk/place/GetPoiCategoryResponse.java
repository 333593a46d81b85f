/*
 * Holds the category list that place.getPoiCategory returns. The annotated constructor binds it
 * from the JSON keys count and category_list.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class GetPoiCategoryResponse extends ResponseBase{
	/**
	 * count is taken as received and is never checked against categoryList.length.
	 */
	private int count;
	private PlacePoiCategory[] categoryList;
	
	@JsonCreator
	public GetPoiCategoryResponse(@JsonProperty("count") int count,
			@JsonProperty("category_list") PlacePoiCategory[] categoryList){
		this.count = count;
		this.categoryList = categoryList;
	}
	
	public int getCount() {
		return count;
	}
	/**
	 * Returns the stored array itself, so a caller's changes show up here.
	 */
	public PlacePoiCategory[] getCategoryList() {
		return categoryList;
	}
}
