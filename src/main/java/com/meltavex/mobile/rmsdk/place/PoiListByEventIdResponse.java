/*
 * Holds the decoded reply to the poi-by-event request. The JSON reader calls the annotated
 * constructor, which maps keys such as poi_list, lat_gps and need2deflect onto fields. After that
 * the object only exposes them through getters and a toString that prints every field.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

import java.util.List;

public class PoiListByEventIdResponse extends ResponseBase{

	private int count;
	private Poi info;
	private List<Poi> poiList;
	private int pageSize;
	private long latitude;
	private long longitude;
    private int needToDeflect;
    private int locateType;
    
    /**
     * Each parameter is bound to a JSON key by its annotation, so renaming a Java parameter
     * changes nothing, but changing a key string breaks that field's mapping. Coordinates arrive
     * as long values from lat_gps and lon_gps.
     */
    @JsonCreator
    public PoiListByEventIdResponse(@JsonProperty("count") int count,
                        @JsonProperty("info") Poi info,
                        @JsonProperty("poi_list") List<Poi> poiList,
                        @JsonProperty("page_size") int pageSize,
                        @JsonProperty("lat_gps") long latitude,
                        @JsonProperty("lon_gps") long longitude,
                        @JsonProperty("need2deflect") int needToDeflect,
                        @JsonProperty("locate_type") int locateType) {
        this.count = count;
        this.info = info;
        this.poiList = poiList;
        this.pageSize = pageSize;
        this.latitude = latitude;
        this.longitude = longitude;
        this.needToDeflect = needToDeflect;
        this.locateType = locateType;
    }

	@Override
	public String toString() {
		return "PoiListByEventIdResponse [count=" + count + ", info=" + info
				+ ", poiList=" + poiList + ", pageSize=" + pageSize
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ ", needToDeflect=" + needToDeflect + ", locateType="
				+ locateType + "]";
	}

	public int getCount() {
		return count;
	}

	public Poi getInfo() {
		return info;
	}

	/**
	 * Returns the list reference the constructor received, not a copy made here.
	 */
	public List<Poi> getPoiList() {
		return poiList;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getLatitude() {
		return latitude;
	}

	public long getLongitude() {
		return longitude;
	}

	public int getNeedToDeflect() {
		return needToDeflect;
	}

	public int getLocateType() {
		return locateType;
	}

}
