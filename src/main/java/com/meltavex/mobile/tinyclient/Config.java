package com.meltavex.mobile.tinyclient;

/**
 * 配置
 */
public class Config {

	/**
	 * 更新消息间隔,登录账号 <br/>
	 * millisecond
	 */
	public static final long REFRESH_MSG_DELAY = 1000 * 60;

	/**
	 * 更新消息间隔,没有登录<br/>
	 * millisecond
	 */
	public static final long REFRESH_MSG_DELAY_UNLOGIN = 1000 * 60 * 10;

	/**
	 * 是否调试
	 */
	public static final boolean DEBUG = false;

}
