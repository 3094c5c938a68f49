/*
 * Tells whether this process is in the background by asking the system for the importance of the
 * process's own memory state.
 */
package anet.channel;

import android.app.ActivityManager;

public class NetworkUtils {
    /** True when no activity of this process is in the foreground. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
