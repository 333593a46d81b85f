/*
 * Declares the operations each login platform implements so the login control center can drive
 * registration, login, logout and login checks the same way for every platform. Outcomes go back
 * through listener types nested in RMConnectCenter, and an implementation that shows its own
 * Activity also receives that Activity's save, result and restore callbacks.
 */
package com.meltavex.mobile.rmsdk.core.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;

/**
 * 对不同的平台需要实现此Login接口, 处理自己的登录接口
 * 并在登录控制中心统一调用接口.
 */
public interface AuthInterface {
	
	/**
	 * 用于处理帐号的注册
	 */
	public void registe();
	
	/**
	 * 登录的入口函数
	 * @param activity 一些登录界面需要以Activity的方式显示
	 */
	public void login(Activity activity);
	
	/**
	 * 登出
	 */
	public void logout();
	
	/**
	 * 验证是否登录
	 */
	public boolean verify();
	
	/**
	 * 是否登录
	 */
	public boolean hasLogin();
	
	/**
	 * 设置认证监听
	 * @param authVerifyListener
	 */
	public void setAuthVerifyListener(RMConnectCenter.AuthVerifyListener authVerifyListener);
	
	/**
	 * 设置登录接口和登出接口的监听器
	 * @param LoginListener
	 */
	public void setLoginListener(RMConnectCenter.LoginListener LoginListener);
	
	/**
	 * 对于需要activity的会需要恢复状态的函数和保存状态的函数
	 * @param outState
	 */
	public void onSaveInstanceState(Bundle outState);

	/**
	 * Receives the Activity result arguments, so an implementation that started another screen can
	 * read its outcome here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	
	/**
	 * Counterpart of onSaveInstanceState, handed the Bundle that call filled.
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState);
	
	
}
