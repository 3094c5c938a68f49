/*
 * Normalises three input forms into a new HashMap so callers can change the result freely. A Map
 * is copied shallowly; a JSONObject's top-level keys are copied with their values as opt returns
 * them, so nested objects stay JSONObjects. The lenient form folds both null and bad-text outcomes
 * into an empty map.
 */
package com.unionpay.analytics;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a Map, a JSONObject or JSON text into a HashMap. parseMap gives null for anything else and
 * throws on bad JSON text; parseMapLenient gives an empty map instead.
 */
final class MapParser {
    static Map parseMap(Object obj) {
        if (obj instanceof Map) {
            return new HashMap((Map) obj);
        }
        JSONObject json;
        if (obj instanceof JSONObject) {
            json = (JSONObject) obj;
        } else if (obj instanceof String) {
            try {
                json = new JSONObject((String) obj);
            } catch (Exception e) {
                // Bad JSON text is rethrown as IllegalArgumentException, which parseMapLenient
                // catches.
                throw new IllegalArgumentException(e);
            }
        } else {
            // Null and any other type end here.
            return null;
        }
        HashMap map = new HashMap();
        for (Iterator<String> keys = json.keys(); keys.hasNext();) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    static Map parseMapLenient(Object obj) {
        try {
            Map map = parseMap(obj);
            return map != null ? map : new HashMap();
        } catch (IllegalArgumentException e) {
            return new HashMap();
        }
    }
}
