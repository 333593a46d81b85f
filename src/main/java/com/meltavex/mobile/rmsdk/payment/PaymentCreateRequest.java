/*
 * Builds the "payment.create" call, which needs a session key. Builder's constructor checks the
 * context and the ten required arguments, throws RRException when any is null or when the amount
 * or quantity is negative, and fills appId from RMConnectCenter for that context. Chained setters
 * then add the optional price and URLs, and create returns the filled request. The matching
 * PaymentCreateResponse carries the token returned.
 */
package com.meltavex.mobile.rmsdk.payment;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.exception.RRException;

/**
 * 在服务器端创建支付订单，返回用于打开收银台页面的request token。订单是否支付只由服务器经notify_url确认。
 */
@NeedSessionKey
@RestMethodName("payment.create")
public class PaymentCreateRequest extends RequestBase<PaymentCreateResponse> {

	/**
	 * appId is not a Builder argument; the constructor always takes it from RMConnectCenter.
	 */
	@OptionalParam("app_id")
	private String appId;
	@RequiredParam("service")
	private String service;
	@RequiredParam("v_p")
	private String vp;
	@RequiredParam("partner_id")
	private String partnerId;
	@RequiredParam("sec_id")
	private String secId;
	@RequiredParam("out_order_id")
	private String outOrderId;
	@RequiredParam("goods_title")
	private String goodsTitle;
	/**
	 * Zero passes the Builder check because the test is "< 0". NaN also passes, since every
	 * comparison with NaN is false.
	 */
	@RequiredParam("total_fee")
	private double totalFee;
	@RequiredParam("goods_quantity")
	private long goodsQuantity;
	@RequiredParam("app_channel")
	private String appChannel;
	@RequiredParam("order_time")
	private String orderTime;
	/**
	 * Stored as text: setGoodsPrice turns a double into a String before storing it.
	 */
	@OptionalParam("goods_price")
	private String goodsPrice;
	@OptionalParam("notify_url")
	private String notifyUrl;
	@OptionalParam("callback_url")
	private String callBackUrl;
	@OptionalParam("partner_url")
	private String partnerUrl;

	protected PaymentCreateRequest() {
	}

	public static class Builder {

		/**
		 * The field initializer runs before the constructor body, so request already exists when
		 * the body assigns its fields.
		 */
		private PaymentCreateRequest request = new PaymentCreateRequest();

		/**
		 * @throws RRException 必填参数为null，或金额、数量为负数
		 */
		public Builder(Context context, String service, String v_p, String partner_id,
				String sec_id, String out_order_id, String goods_title, double total_fee,
				long goods_quantity, String app_channel, String order_time) throws RRException {
			// A single test covers both nulls and negative total_fee or goods_quantity. Both cases
			// throw the same exception with the same message, before any field is set.
			if (context == null || service == null || v_p == null || partner_id == null
					|| sec_id == null || out_order_id == null || goods_title == null
					|| total_fee < 0 || goods_quantity < 0 || app_channel == null
					|| order_time == null) {
				throw new RRException("the argument for PaymentCreateRequest.Builder contains null");
			}
			// The context is used only here, to look up the shared RMConnectCenter instance.
			request.appId = RMConnectCenter.getInstance(context).getAppId();
			request.service = service;
			request.vp = v_p;
			request.partnerId = partner_id;
			request.secId = sec_id;
			request.outOrderId = out_order_id;
			request.goodsTitle = goods_title;
			request.totalFee = total_fee;
			request.goodsQuantity = goods_quantity;
			request.appChannel = app_channel;
			request.orderTime = order_time;
		}

		public Builder setGoodsPrice(double goodsPrice) {
			// String.valueOf formats the double as Java does: 12.5 gives "12.5", 10 gives "10.0"
			// and 10000000 gives "1.0E7".
			request.goodsPrice = String.valueOf(goodsPrice);
			return this;
		}

		public Builder setNotifyUrl(String notifyUrl) {
			request.notifyUrl = notifyUrl;
			return this;
		}

		public Builder setCallBackUrl(String callBackUrl) {
			request.callBackUrl = callBackUrl;
			return this;
		}

		public Builder setPartnerUrl(String partnerUrl) {
			request.partnerUrl = partnerUrl;
			return this;
		}

		/**
		 * Returns the same instance on every call, so setters called later still change it.
		 */
		public PaymentCreateRequest create() {
			return request;
		}
	}
}
