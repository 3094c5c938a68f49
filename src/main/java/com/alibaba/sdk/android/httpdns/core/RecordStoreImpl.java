/*
 * Passes every store operation to a RecordDatabase built from the given context.
 */
package com.alibaba.sdk.android.httpdns.core;

import android.content.Context;

import java.util.List;

class RecordStoreImpl implements RecordStore {
    private final RecordDatabase database;

    RecordStoreImpl(Context context) {
        super();
        this.database = new RecordDatabase(context);
    }

    @Override
    public List<HostRecord> getRecords() {
        return this.database.getRecords();
    }

    @Override
    public void addRecord(HostRecord record) {
        this.database.addRecord(record);
    }

    @Override
    public void updateRecord(HostRecord record) {
        // Only hostName and ip are passed on, so no other field of the record is updated here.
        this.database.updateRecord(record.hostName, record.ip);
    }
}
