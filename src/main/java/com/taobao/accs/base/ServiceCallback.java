package com.taobao.accs.base;

/** Passed to AccsServiceApi.registerCallback; only the type is used. */
public interface ServiceCallback {
}
