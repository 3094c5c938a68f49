/*
 * A namespace for the nested ExtraInfo type, which has no fields or methods.
 */
package com.taobao.accs.base;

/** Holder of ExtraInfo, which AccsServiceApi.sendRequestWithInfo takes; only the type is used. */
public class TaoBaseService {
    public static class ExtraInfo {
    }
}
