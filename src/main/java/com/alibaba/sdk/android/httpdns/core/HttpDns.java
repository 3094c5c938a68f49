/*
 * Static entry point that holds one record store and one network-status tracker. init or
 * initWithStatus must run before addRecord, updateRecord, getNetworkStatus or
 * refreshNetworkStatus, because those use static fields that stay null until then. Reading records
 * depends on the enabled flag, which starts false, while adds and updates go through regardless of
 * it.
 */
package com.alibaba.sdk.android.httpdns.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HttpDns {
    private static boolean enabled;
    private static RecordStore recordStore;
    private static NetworkStatus networkStatus;

    static {
        HttpDns.enabled = false;
    }

    public HttpDns() {
        super();
    }

    public static void init(Context context) {
        HttpDns.initWithStatus(context, null);
    }

    /**
     * A null status is replaced by a new NetworkStatus, which starts its own handler thread.
     */
    public static void initWithStatus(Context context, NetworkStatus status) {
        HttpDns.recordStore = new RecordStoreImpl(context);
        HttpDns.networkStatus = status;
        if(HttpDns.networkStatus == null) {
            HttpDns.networkStatus = new NetworkStatus();
        }
    }

    public static void addRecord(HostRecord record) {
        if(record != null) {
            HttpDns.recordStore.addRecord(record);
        }
    }

    public static void setEnabled(boolean enabledValue) {
        HttpDns.enabled = enabledValue;
    }

    public static boolean isEnabled() {
        return HttpDns.enabled;
    }

    public static String getNetworkStatus() {
        return HttpDns.networkStatus.getStatus();
    }

    /**
     * Builds a new list on each call, so callers can change it without touching the store; it
     * stays empty while disabled and never touches the store in that case.
     */
    public static List<HostRecord> getRecords() {
        List<HostRecord> list = new ArrayList<HostRecord>();
        if(HttpDns.enabled) {
            list.addAll(HttpDns.recordStore.getRecords());
        }

        return list;
    }

    public static void refreshNetworkStatus(Context context) {
        if(context != null) {
            HttpDns.networkStatus.requestRefresh(context);
        }
    }

    public static void updateRecord(HostRecord record) {
        if(record != null) {
            HttpDns.recordStore.updateRecord(record);
        }
    }
}
