package com.umeng.commonsdk.statistics.config;

/**
 * Operation on a single key-value pair that returns no result.
 */
public interface PairConsumer {

    /**
     * Implementations act only through side effects on the pair.
     */
    void accept(String k, String v);
}
