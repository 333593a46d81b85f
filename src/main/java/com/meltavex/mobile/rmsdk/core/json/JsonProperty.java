/*
 * Gives the JSON key that JsonMapper reads for a parameter of a @JsonCreator constructor;
 * parameters without it receive null or 0.
 */
package com.meltavex.mobile.rmsdk.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 构造函数参数对应的JSON键名。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface JsonProperty {
	String value();
}
