/*
 * Debug logging helper that builds one line from a message, an optional sequence tag and
 * alternating key and value arguments.
 */
package anet.channel.util;

import android.util.Log;

public class AnetLog {
    /** Logs msg with the request sequence and the key/value pairs, e.g. "set cache flag|old=0,new=1". */
    public static void d(String tag, String msg, String seq, Object... keyValues) {
        StringBuilder sb = new StringBuilder(msg);
        if (seq != null) sb.append(" [").append(seq).append(']');
        // Pairs are read two at a time, so with an odd count the last key has no value and is
        // dropped; for example, ("a", 1, "b") appends only |a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(i == 0 ? '|' : ',').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.d(tag, sb.toString());
    }
}
