/*
 * Fills an RMConnectCenter with its four default implementations, loading each class by name at
 * run time. The HTTP client, auth and bean request objects come from a static
 * getInstance(Context), while the error handler is built through its Context constructor. Each
 * step has its own try block, so a class that cannot be found or built only prints its stack trace
 * and leaves that slot unset, while the other steps still run.
 */
package com.meltavex.mobile.rmsdk.core;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.interfaces.AuthInterface;
import com.meltavex.mobile.rmsdk.core.interfaces.BeanRequestInterface;
import com.meltavex.mobile.rmsdk.core.interfaces.ErrorHandlerInterface;
import com.meltavex.mobile.rmsdk.core.interfaces.HttpClientInterface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class DefaultImplLoader {
	public static final void load(Context context, RMConnectCenter connectCenter) {
		try{
			Class<?> c = Class.forName("com.meltavex.mobile.rmsdk.coreimpl.httpclient.HttpClientImpl");
			Method m = c.getDeclaredMethod("getInstance",Context.class);
			// The receiver is null because getInstance is static; a result of the wrong type
			// throws ClassCastException, which the catch below takes.
			Object obj = m.invoke(null,context);
			connectCenter.setHttpClientImpl((HttpClientInterface)obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			Class<?> c = Class.forName("com.meltavex.mobile.rmsdk.coreimpl.auth.AuthImpl");
			Method m = c.getDeclaredMethod("getInstance",Context.class);
			Object obj = m.invoke(null,context);
			connectCenter.setAuthImpl((AuthInterface)obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			Class<?> c = Class.forName("com.meltavex.mobile.rmsdk.coreimpl.beanrequest.BeanRequestImpl");
			Method m = c.getDeclaredMethod("getInstance",Context.class);
			Object obj = m.invoke(null,context);
			connectCenter.setBeanRequestImpl((BeanRequestInterface)obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			Class<?> c = Class.forName("com.meltavex.mobile.rmsdk.coreimpl.errorhandler.ErrorHandlerImpl");
			Constructor<?> m = c.getConstructor(Context.class);
			Object obj = m.newInstance(context);
			connectCenter.setErrorHandlerImpl((ErrorHandlerInterface)obj);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
