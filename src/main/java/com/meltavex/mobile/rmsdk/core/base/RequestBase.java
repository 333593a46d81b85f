package com.meltavex.mobile.rmsdk.core.base;

/**
 * 所有请求bean的基类，类型参数为对应的响应类型；请求参数由子类字段上的注解给出，
 * 由BeanRequestImpl反射读取。
 */
public class RequestBase<T> {
}
