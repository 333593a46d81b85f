/*
 * Immutable error object that JsonMapper builds from a server error reply; missing keys give code
 * 0 and a null message.
 */
package com.meltavex.mobile.rmsdk.coreimpl.beanrequest;

import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 服务器返回的错误：{"error_code":n,"error_msg":"..."}。
 */
public class RRFailureResponse {
	private final int errorCode;
	private final String errorMessage;

	/**
	 * Its parameter annotations name the keys that JsonMapper reads into this constructor.
	 */
	@JsonCreator
	public RRFailureResponse(@JsonProperty("error_code") int errorCode,
			@JsonProperty("error_msg") String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
