package com.taobao.accs;

/** Passed to AccsServiceApi.setConnectionMonitor; only the type is used. */
public interface ConnectionMonitor {
}
