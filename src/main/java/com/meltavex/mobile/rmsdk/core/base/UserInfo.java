/*
 * Mutable holder of the signed-in user; LoginLogic fills it after sign-in and verification, and
 * BeanRequestImpl sends its session key.
 */
package com.meltavex.mobile.rmsdk.core.base;

/**
 * 登录用户信息：会话、用户密钥、用户id、用户名和票据。
 */
public class UserInfo {
	private String sessionKey;
	/**
	 * When the session key is sent, BeanRequestImpl signs the request with this secret instead of
	 * the app secret.
	 */
	private String userSecret;
	/**
	 * Filled from the server's uid, both at sign-in and again by verify.
	 */
	private long userId;
	private String userName;
	private String ticket;

	public String getSessionKey() {
		return sessionKey;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	public String getUserSecret() {
		return userSecret;
	}
	public void setUserSecret(String userSecret) {
		this.userSecret = userSecret;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTicket() {
		return ticket;
	}
	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
