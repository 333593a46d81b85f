/*
 * Holds one evaluation: its id, the place id and name, the author's id, name and head image URL,
 * the text and a time. The JSON layer builds it through the @JsonCreator constructor, and the
 * getters are read-only. GetEvaluationCommentsResponse also holds one of these as its nested
 * "evaluation" field.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 点评详情响应；also the "evaluation" object inside GetEvaluationCommentsResponse.
 */
public class GetEvaluationResponse extends ResponseBase {
	/**
	 * id is a long and userId an int, the same types that GetEvaluationRequest uses for
	 * evaluationId and owner.
	 */
	private long id;
	private String pid;
	private String poiName;
	private int userId;
	private String userName;
	private String headUrl;
	private String content;
	private long time;

	/**
	 * The snake_case JSON keys map to camelCase fields; for example, "poi_name" fills poiName and
	 * "head_url" fills headUrl.
	 */
	@JsonCreator
	public GetEvaluationResponse(@JsonProperty("id") long id,
			@JsonProperty("pid") String pid,
			@JsonProperty("poi_name") String poiName,
			@JsonProperty("user_id") int userId,
			@JsonProperty("user_name") String userName,
			@JsonProperty("head_url") String headUrl,
			@JsonProperty("content") String content,
			@JsonProperty("time") long time) {
		this.id = id;
		this.pid = pid;
		this.poiName = poiName;
		this.userId = userId;
		this.userName = userName;
		this.headUrl = headUrl;
		this.content = content;
		this.time = time;
	}

	public long getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getPoiName() {
		return poiName;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}
}
