/*
 * Contract for sending a typed request bean and getting back its response type T, and for setting
 * the current user.
 */
package com.meltavex.mobile.rmsdk.core.interfaces;

import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.exception.RRException;

public interface BeanRequestInterface {
	public <T> T request(RequestBase<T> request) throws RRException;
	public void setUserInfo(UserInfo userInfo);
}
