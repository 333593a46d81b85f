/*
 * readValue tokenizes the text and passes it to convert, which picks a branch by the target's raw
 * class. Arrays and Lists recurse into convert for each element. Any other class goes to readBean,
 * which builds it through its @JsonCreator constructor and calls convert for each parameter.
 * Targets are generic Types, so a List<Item> parameter keeps its item type all the way down.
 */
package com.meltavex.mobile.rmsdk.core.json;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 把JSON文本转换为bean：调用bean上带@JsonCreator的构造函数，每个参数按其@JsonProperty键取值；
 * 支持int、long、double、String、嵌套bean、数组和List。缺失的键给基本类型0、对象null。
 */
public class JsonMapper {

	public <T> T readValue(String json, Class<T> type) throws Exception {
		return type.cast(convert(new JSONTokener(json).nextValue(), type));
	}

	private Object convert(Object value, Type type) throws Exception {
		// A parameterized type such as List<Item> is reduced to its raw class for choosing a
		// branch, while type itself is kept for reading the element type.
		Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
		if (value == null || value == JSONObject.NULL) {
			if (!raw.isPrimitive()) {
				return null;
			}
			// A missing or null value for a primitive becomes 0, which the number branches then
			// turn into 0, 0L or 0.0.
			value = Integer.valueOf(0);
		}
		if (raw == String.class) {
			// Any JSON value is turned into its text, so the number 12 becomes "12".
			return value.toString();
		}
		if (raw == int.class || raw == Integer.class) {
			// Numeric strings are accepted, so "42" gives 42; a fractional 3.7 is cut to 3 by
			// intValue.
			return toNumber(value).intValue();
		}
		if (raw == long.class || raw == Long.class) {
			return toNumber(value).longValue();
		}
		if (raw == double.class || raw == Double.class) {
			return toNumber(value).doubleValue();
		}
		if (raw.isArray()) {
			JSONArray a = (JSONArray) value;
			// Creates the array with the declared component type, so an int[] target gets
			// primitive ints from the recursive convert.
			Object array = Array.newInstance(raw.getComponentType(), a.length());
			for (int i = 0; i < a.length(); i++) {
				Array.set(array, i, convert(a.opt(i), raw.getComponentType()));
			}
			return array;
		}
		if (List.class.isAssignableFrom(raw)) {
			JSONArray a = (JSONArray) value;
			// The target must be declared with its element type, such as List<Item>, because the
			// item type is read from it.
			Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++) {
				list.add(convert(a.opt(i), item));
			}
			return list;
		}
		// Every other class is treated as a bean, and the value must be a JSON object.
		return readBean((JSONObject) value, raw);
	}

	private Object readBean(JSONObject json, Class<?> type) throws Exception {
		// getDeclaredConstructors gives no fixed order, so a class should carry only one
		// @JsonCreator constructor.
		for (Constructor<?> c : type.getDeclaredConstructors()) {
			if (c.getAnnotation(JsonCreator.class) == null) {
				continue;
			}
			// Allows non-public constructors, such as those of the nested response classes in
			// LoginLogic.
			c.setAccessible(true);
			Type[] types = c.getGenericParameterTypes();
			Annotation[][] annotations = c.getParameterAnnotations();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String key = null;
				for (Annotation a : annotations[i]) {
					if (a instanceof JsonProperty) {
						key = ((JsonProperty) a).value();
					}
				}
				// A parameter without @JsonProperty, or whose key is missing from the object, gets
				// null, which becomes 0 for primitives.
				args[i] = convert(key == null ? null : json.opt(key), types[i]);
			}
			return c.newInstance(args);
		}
		throw new IllegalArgumentException("no @JsonCreator constructor in " + type.getName());
	}

	/**
	 * Blank text gives 0. Other strings are parsed as Long first, so large ids keep full
	 * precision, and fall back to Double for values like "1.5".
	 */
	private static Number toNumber(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		}
		String s = value.toString().trim();
		if (s.length() == 0) {
			return 0;
		}
		try {
			return Long.valueOf(s);
		} catch (NumberFormatException e) {
			return Double.valueOf(s);
		}
	}
}
