package com.meltavex.mobile.rmsdk.core.base;

/**
 * 所有响应bean的基类，字段由JsonMapper通过带@JsonCreator的构造函数填充。
 */
public class ResponseBase {
}
