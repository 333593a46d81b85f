/*
 * Declares one compile-time flag, DEBUG, which is fixed to false.
 */
package com.meltavex.mobile.tinyclient.payment;

public class Config {
    public static final boolean DEBUG = false;
}
