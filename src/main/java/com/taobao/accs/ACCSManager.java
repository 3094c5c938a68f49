/*
 * AccsRequest is empty, so a request carries nothing beyond its type.
 */
package com.taobao.accs;

/** Holder of the request type that AccsServiceApi's send methods take. */
public class ACCSManager {
    public static class AccsRequest {
    }
}
