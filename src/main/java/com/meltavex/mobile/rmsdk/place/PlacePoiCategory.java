package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * One entry of "category_list"; its id is the value a place's type carries.
 */
public class PlacePoiCategory {
	/**
	 * There are no setters, so id and name stay fixed after parsing.
	 */
	private int id;
	private String name;

	@JsonCreator
	public PlacePoiCategory(@JsonProperty("id") int id,
			@JsonProperty("name") String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
