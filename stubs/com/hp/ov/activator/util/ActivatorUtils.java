/*
 * Stand-in for the host platform's utility library (not to be had here): only the hash that the
 * update screens compare to detect a row changed by someone else.
 */
package com.hp.ov.activator.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public class ActivatorUtils {

	/** A hash over the bean's readable property values: equal values give an equal hash. */
	public static int calculateHashValue(Object bean) {
		if (bean == null) {
			return 0;
		}
		try {
			PropertyDescriptor[] properties = Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors();
			Arrays.sort(properties, Comparator.comparing(PropertyDescriptor::getName));
			int hash = 17;
			for (PropertyDescriptor property : properties) {
				if (property.getReadMethod() == null || property.getReadMethod().getParameterCount() != 0) {
					continue;
				}
				Object value = property.getReadMethod().invoke(bean);
				hash = 31 * hash + (value instanceof byte[] ? Arrays.hashCode((byte[]) value) : Objects.hashCode(value));
			}
			return hash;
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + bean.getClass().getName(), e);
		}
	}
}
