/*
 * A fixed pair of two untyped objects, read through public final fields.
 */
package com.unionpay.analytics;

public class Pair {
	final public Object first;
	final public Object second;

	public Pair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}
