/*
 * Builds a status.set request whose only parameter is the status text, given once to the Builder
 * constructor; the class is marked as needing a session key rather than taking one optionally.
 */
package com.meltavex.mobile.rmsdk.status;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 设置当前用户的状态
 */
@NeedSessionKey
@RestMethodName("status.set")
public class SetStatusRequest extends RequestBase<SetStatusResponse> {

	@RequiredParam("status")
	private String status;

	protected SetStatusRequest(String status) {
		this.status = status;
	}

	public static class Builder {

		private SetStatusRequest request = null;

		public Builder(String status) {
			request = new SetStatusRequest(status);
		}

		public SetStatusRequest create() {
			return request;
		}
	}
}
