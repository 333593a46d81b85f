/*
 * Holds a page of replies to a check-in: a count, a pci object and the reply_list array. All three
 * are passed to the annotated constructor and exposed through getters.
 */
package com.meltavex.mobile.rmsdk.place;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 获取登记点评列表响应。
 */
public class GetCheckinCommentsResponse extends ResponseBase {
	private int count;
	private PlaceReplyListPCIResponse pci;
	private PlaceReplyItem[] replyList;
	
	
	@JsonCreator
	public GetCheckinCommentsResponse(@JsonProperty("count")int count,
			@JsonProperty("pci")PlaceReplyListPCIResponse pci,
			@JsonProperty("reply_list")PlaceReplyItem[] replyList) {
		
		this.count = count;
		this.pci = pci;
		this.replyList = replyList;
	}


	public int getCount() {
		return count;
	}


	public PlaceReplyListPCIResponse getPci() {
		return pci;
	}


	/**
	 * Returns the stored array itself, not a copy, so a caller that changes its elements changes
	 * this response.
	 */
	public PlaceReplyItem[] getReplyList() {
		return replyList;
	}

}
