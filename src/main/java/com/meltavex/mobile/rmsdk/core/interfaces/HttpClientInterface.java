/*
 * Contract for checking the network and for fetching a URL, with a method and an optional body, as
 * a given type.
 */
package com.meltavex.mobile.rmsdk.core.interfaces;

import com.meltavex.mobile.rmsdk.core.exception.RRException;

import org.apache.http.HttpEntity;

public interface HttpClientInterface {
	public boolean isNetworkAvailable();
	public <T> T getResource(Class<T> resourceType, String url, String method, HttpEntity entity) throws RRException;
}
