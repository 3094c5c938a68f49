package com.umeng.commonsdk.statistics.config;

/**
 * Represents a predicate of (key, value) parameter.
 */
public interface PairPredicate {

    /**
     * Returns true when the given key and value match.
     */
    boolean test(String k, String v);
}
