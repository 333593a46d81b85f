/*
 * Carries the one value payment.create returns. The JSON layer reads it from the "request_token"
 * key through the @JsonCreator constructor, and getRequestToken exposes it. There is no setter, so
 * the token is fixed once parsed.
 */
package com.meltavex.mobile.rmsdk.payment;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 创建订单的结果：收银台页面的request token
 */
public class PaymentCreateResponse extends ResponseBase {

	private String requestToken;

	@JsonCreator
	public PaymentCreateResponse(@JsonProperty("request_token") String requestToken) {
		this.requestToken = requestToken;
	}

	public String getRequestToken() {
		return requestToken;
	}
}
