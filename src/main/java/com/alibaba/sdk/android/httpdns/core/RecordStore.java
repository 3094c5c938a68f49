/*
 * Storage contract for host records: list them all, add one, and update one.
 */
package com.alibaba.sdk.android.httpdns.core;

import java.util.List;

interface RecordStore {
    public List<HostRecord> getRecords();

    public void addRecord(HostRecord record);

    public void updateRecord(HostRecord record);
}
