/*
 * The two MapParser operations as an interface, strict and lenient.
 */
package com.unionpay.analytics;

import java.util.Map;

interface MapSupplier {
    Map parseMap(Object obj);

    Map parseMapLenient(Object obj);
}
