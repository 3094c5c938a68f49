/*
 * Plain mutable pair of host name and IP, as written to and read from the host database.
 */
package com.alibaba.sdk.android.httpdns.core;

/** A host name and the IP it resolves to. */
public class HostRecord {
    public String hostName;
    public String ip;

    public HostRecord() {
    }

    public HostRecord(String hostName, String ip) {
        this.hostName = hostName;
        this.ip = ip;
    }
}
