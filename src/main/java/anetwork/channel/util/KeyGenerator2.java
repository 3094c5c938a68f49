/*
 * Builds request keys from method and url plus a process-wide counter, so repeated requests for
 * the same url get distinct keys.
 */
package anetwork.channel.util;

import java.util.concurrent.atomic.AtomicInteger;

public class KeyGenerator2 {
    private static final int MAX_INT = 0x7FFFFFFF;
    private static AtomicInteger counter = new AtomicInteger(0);

    public static String generateKey(String method, String url) {
        StringBuilder sb = new StringBuilder(16);
        if (method != null) {
            sb.append(method).append('.');
        }
        if (url != null) {
            // Masked so the appended sequence number never turns negative on overflow
            sb.append(url).append(counter.incrementAndGet() & MAX_INT);
        }

        return sb.toString();
    }
}
