/*
 * Walks a JSON string with a single cursor, pos, which is shared with the JSONObject and JSONArray
 * constructors that it calls back into for nested values. nextClean skips whitespace, back undoes
 * exactly one nextClean, nextValue dispatches on the first character, and stringToValue types any
 * unquoted word. Parsing is lenient: single-quoted strings, unquoted words and ';' separators are
 * accepted.
 */
package org.json.alipay;

/**
 * Reads JSON text into JSONObject, JSONArray, String, Boolean, Integer/Long/Double or JSONObject.NULL.
 */
class JSONTokener {
    private final String text;
    private int pos;
    /**
     * Set when nextClean ran off the end, so back() knows that no character was consumed.
     */
    private boolean atEnd;

    JSONTokener(String text) {
        this.text = text;
    }

    /** Skips whitespace and returns the next character, or 0 at the end. */
    char nextClean() {
        // Cleared on every call so that a back() after a successful read steps the cursor back by
        // one.
        atEnd = false;
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            // Every character up to and including space counts as whitespace, control characters
            // included.
            if (c > ' ') {
                return c;
            }
        }
        atEnd = true;
        return 0;
    }

    void back() {
        if (atEnd) {
            atEnd = false;
            return;
        }
        pos--;
    }

    JSONException error(String message) {
        return new JSONException(message + " at " + pos);
    }

    Object nextValue() {
        char c = nextClean();
        switch (c) {
            case '"':
            case '\'':
                return nextString(c);
            case '{':
                // The constructors read the bracket themselves, so it is pushed back first.
                back();
                return new JSONObject(this);
            case '[':
                back();
                return new JSONArray(this);
            default:
                break;
        }
        // The word starts at the character nextClean already consumed and runs up to the next
        // delimiter or whitespace.
        int start = pos - 1;
        while (pos < text.length() && ",:]}/\\\"[{;=#".indexOf(text.charAt(pos)) < 0 && text.charAt(pos) > ' ') {
            pos++;
        }
        String word = text.substring(start, pos).trim();
        if (word.length() == 0) {
            throw error("Missing value");
        }
        return stringToValue(word);
    }

    private String nextString(char quote) {
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (pos >= text.length()) {
                throw error("Unterminated string");
            }
            char c = text.charAt(pos++);
            if (c == quote) {
                return sb.toString();
            }
            if (c == '\\') {
                c = text.charAt(pos++);
                switch (c) {
                    case 'b': sb.append('\b'); break;
                    case 't': sb.append('\t'); break;
                    case 'n': sb.append('\n'); break;
                    case 'f': sb.append('\f'); break;
                    case 'r': sb.append('\r'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
    }

    /** true/false/null, then whole numbers as Integer or Long, other numbers as Double; else the word. */
    static Object stringToValue(String s) {
        if ("true".equalsIgnoreCase(s)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(s)) {
            return Boolean.FALSE;
        }
        if ("null".equalsIgnoreCase(s)) {
            return JSONObject.NULL;
        }
        // Only words starting with a digit or '-' are tried as numbers, and a word that fails to
        // parse, such as "-" or "0x1F", is returned unchanged. A word without '.', 'e' or 'E' is
        // read as a long and narrowed when it fits, so "42" gives Integer 42 and "3000000000"
        // gives Long. Any other number becomes a Double, so "1e3" gives 1000.0.
        char b = s.charAt(0);
        if ((b >= '0' && b <= '9') || b == '-') {
            try {
                if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
                    long l = Long.parseLong(s);
                    return l == (int) l ? (Object) (int) l : (Object) l;
                }
                return Double.valueOf(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return s;
    }
}
