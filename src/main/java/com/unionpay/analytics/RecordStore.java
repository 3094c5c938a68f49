/*
 * Holds EventRecord, a mutable event entry that defaults to zero, version 1 and empty values.
 */
package com.unionpay.analytics;

final class RecordStore {

    static final class EventRecord {

        long timestamp = 0;
        int version = 1;
        String name = "";
        byte payload[] = new byte[0];
        String message = "";

    }
}
