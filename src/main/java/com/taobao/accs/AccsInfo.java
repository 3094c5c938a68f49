package com.taobao.accs;

/** Connection info passed to AccsServiceApi.setConnectionListener; only the type is used. */
public class AccsInfo {
}
