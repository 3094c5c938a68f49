/*
 * Closes streams in cleanup paths without letting a close failure escape.
 */
package cn.jiguang.common;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    /** Closes the stream if there is one, ignoring a failure. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed, so a finally block can close several streams in a
                // row; runtime exceptions still propagate.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
