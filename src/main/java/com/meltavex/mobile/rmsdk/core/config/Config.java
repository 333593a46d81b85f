/*
 * Holds build-time constants: a debug switch that gates logging and the SDK version string.
 */
package com.meltavex.mobile.rmsdk.core.config;

public class Config {

	public static final boolean DEBUG = false;
	
	public static final String SDK_VERSION = "1.0.0";
}
