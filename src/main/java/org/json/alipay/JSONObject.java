/*
 * Keeps string keys mapped to values in insertion order, filled by parsing text through
 * JSONTokener or by copying a map, and writes them back as compact JSON text. quote escapes
 * strings, and valueToString decides how any value is written, turning maps and collections into
 * nested JSONObject and JSONArray text on the fly; JSONArray relies on the same valueToString. The
 * NULL sentinel stands for a JSON null both when parsing and when writing.
 */
package org.json.alipay;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Alipay's repackaged org.json object. Keys keep the order they were put in, so a sorted map
 * stays sorted when written. Errors are unchecked JSONExceptions.
 */
public class JSONObject {
    /** The JSON null value. */
    public static final Object NULL = new Object() {
        // Equal to null and to itself, so valueToString treats both a Java null and this sentinel
        // as JSON null; hashCode stays constant to match.
        @Override
        public boolean equals(Object o) {
            return o == null || o == this;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public JSONObject(String source) {
        this(new JSONTokener(source));
    }

    /**
     * Keys come from nextValue and are converted with toString, so unquoted words and numbers are
     * accepted as keys (1 becomes "1"). A repeated key overwrites the earlier value but keeps the
     * first key's position in the map.
     */
    JSONObject(JSONTokener x) {
        if (x.nextClean() != '{') {
            throw x.error("A JSONObject text must begin with '{'");
        }
        if (x.nextClean() == '}') {
            return;
        }
        x.back();
        while (true) {
            Object key = x.nextValue();
            if (x.nextClean() != ':') {
                throw x.error("Expected a ':' after a key");
            }
            map.put(key.toString(), x.nextValue());
            char c = x.nextClean();
            if (c == '}') {
                return;
            }
            if (c != ',' && c != ';') {
                throw x.error("Expected a ',' or '}'");
            }
        }
    }

    /** Entries with a null value are left out. */
    @SuppressWarnings("rawtypes")
    public JSONObject(Map source) {
        // A null map gives an empty object, and keys pass through String.valueOf, so a null key
        // becomes "null".
        if (source != null) {
            for (Object o : source.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (e.getValue() != null) {
                    map.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        }
    }

    public boolean has(String key) {
        return map.containsKey(key);
    }

    /** The value under key, or null when there is none. */
    public Object opt(String key) {
        return map.get(key);
    }

    public Iterator<String> keys() {
        return map.keySet().iterator();
    }

    public static String quote(String string) {
        if (string == null || string.length() == 0) {
            return "\"\"";
        }
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            switch (c) {
                case '\\':
                case '"':
                    sb.append('\\').append(c);
                    break;
                case '/':
                    sb.append(i > 0 && string.charAt(i - 1) == '<' ? "\\/" : "/");
                    break;
                case '\b': sb.append("\\b"); break;
                case '\t': sb.append("\\t"); break;
                case '\n': sb.append("\\n"); break;
                case '\f': sb.append("\\f"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < ' ' || (c >= '\u0080' && c < '\u00a0') || (c >= '\u2000' && c < '\u2100')) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Checks run in order: null or NULL first, then types that write themselves, then maps and
     * collections wrapped in a fresh JSONObject or JSONArray, so null map values are dropped.
     * Anything else is quoted from its toString, e.g. a Character 'a' becomes "a".
     */
    @SuppressWarnings("rawtypes")
    static String valueToString(Object value) {
        if (value == null || value.equals(NULL)) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        if (value instanceof Map) {
            return new JSONObject((Map) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection) value).toString();
        }
        return quote(value.toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            // The builder holds only "{" until the first entry is written, so a length above 1
            // means a comma is needed.
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(quote(e.getKey())).append(':').append(valueToString(e.getValue()));
        }
        return sb.append('}').toString();
    }
}
