/*
 * Receives the outcome of an asynchronous request: either the typed response or the RRException
 * that ended it.
 */
package com.meltavex.mobile.rmsdk.async;

import com.meltavex.mobile.rmsdk.core.exception.RRException;

/**
 * 异步请求的回调，在RMConnectCenter的线程池线程上调用。
 */
public interface ResponseListener<T> {
	public void onComplete(T response);
	public void onRRException(RRException exception);
}
