/*
 * Contract for refreshing and looking up the localized messages for error codes.
 */
package com.meltavex.mobile.rmsdk.core.interfaces;

public interface ErrorHandlerInterface {
	public void updateErrorMsgList();
	public String getErrorStringByCode(long errorCode);
}
