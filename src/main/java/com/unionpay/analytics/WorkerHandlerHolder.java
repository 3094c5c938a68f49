/*
 * Starts one background HandlerThread named "ProcessingThread" when the class loads. It exposes a
 * MessageHandler bound to that thread's looper for posting report work.
 */
package com.unionpay.analytics;

import android.os.Handler;
import android.os.HandlerThread;

final class WorkerHandlerHolder 
{

    private static Handler handler = null;
    private static final HandlerThread thread = new HandlerThread("ProcessingThread");

    static
    {
        // The thread must be started before getLooper, which returns null for a thread that isn't
        // alive.
        thread.start();
        handler = new MessageHandler(thread.getLooper());
    }

    static final Handler getHandler() {
        return handler;
    }
}
