/*
 * Contract for turning Java values into JSON-ready objects, selected by supports.
 */
package com.alipay.json.codec;

public interface Encoder {

	public Object encode(Object value);

	public boolean supports(Class<?> valueClass);
}
