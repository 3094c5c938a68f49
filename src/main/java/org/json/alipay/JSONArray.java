/*
 * Holds an ordered list of values that is filled either by parsing JSON text through a JSONTokener
 * or by copying a collection, and writes it back as compact JSON text. Each element is written by
 * JSONObject.valueToString, so nested maps, collections, strings and numbers are converted only
 * when the array is written.
 */
package org.json.alipay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Alipay's repackaged org.json array. Errors are unchecked JSONExceptions.
 */
public class JSONArray {
    private final List<Object> list = new ArrayList<Object>();

    public JSONArray(String source) {
        this(new JSONTokener(source));
    }

    /**
     * After the opening bracket, an immediate ']' gives an empty array. Otherwise back() returns
     * the peeked character so nextValue sees it. Elements may be separated by ',' or ';'.
     */
    JSONArray(JSONTokener x) {
        if (x.nextClean() != '[') {
            throw x.error("A JSONArray text must start with '['");
        }
        if (x.nextClean() == ']') {
            return;
        }
        x.back();
        while (true) {
            list.add(x.nextValue());
            char c = x.nextClean();
            if (c == ']') {
                return;
            }
            if (c != ',' && c != ';') {
                throw x.error("Expected a ',' or ']'");
            }
        }
    }

    /**
     * A null collection leaves the array empty, and elements are kept as given until toString
     * converts them.
     */
    @SuppressWarnings("rawtypes")
    public JSONArray(Collection source) {
        if (source != null) {
            list.addAll(source);
        }
    }

    public int length() {
        return list.size();
    }

    /** The value at index, or null outside the array. */
    public Object opt(int index) {
        return index < 0 || index >= list.size() ? null : list.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(JSONObject.valueToString(list.get(i)));
        }
        return sb.append(']').toString();
    }
}
