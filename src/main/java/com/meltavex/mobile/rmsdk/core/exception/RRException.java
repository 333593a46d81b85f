/*
 * Checked exception that carries a numeric error code along with its message.
 */
package com.meltavex.mobile.rmsdk.core.exception;

/**
 * SDK的异常，带服务器返回的错误码（本地错误为0）。
 */
public class RRException extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds a server error code, an HTTP status from HttpClientImpl, or -1 for a missing session
	 * in BeanRequestImpl.
	 */
	private final int errorCode;

	public RRException(String message) {
		this(0, message);
	}

	public RRException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
