/*
 * Implements MapSupplier by handing both strict and lenient parsing straight to MapParser.
 */
package com.unionpay.analytics;

import java.util.Map;

/**
 * Map数据提供者
 *
 */
final class MapProvider implements MapSupplier {

    @Override
    public final Map parseMap(Object obj) {
        return MapParser.parseMap(obj);
    }

    @Override
    public final Map parseMapLenient(Object obj) {
        return MapParser.parseMapLenient(obj);
    }
}
