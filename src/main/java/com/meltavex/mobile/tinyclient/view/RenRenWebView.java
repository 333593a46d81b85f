/*
 * Only forwards the context to its parent and adds no behaviour.
 */
package com.meltavex.mobile.tinyclient.view;

import android.content.Context;

/**
 * 小客户端各页面的网页容器，与支付页用的是同一实现
 */
public class RenRenWebView extends com.meltavex.mobile.tinyclient.payment.view.RenRenWebView {

	public RenRenWebView(Context context) {
		super(context);
	}
}
