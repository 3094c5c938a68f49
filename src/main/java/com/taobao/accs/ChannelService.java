/*
 * Keeps static handles to the running ChannelService and KernelService, so other code can reach
 * them without binding; onBind returns null for both. Each start of KernelService builds a
 * ForegroundServiceStarter with it and runs it at once. START_NOT_STICKY means the system does not
 * start it again after it is killed.
 */
package com.taobao.accs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The channel's service. KernelService is started beside it only to bring ChannelService to the
 * foreground: each start runs a ForegroundServiceStarter, which stops the kernel again.
 */
public class ChannelService extends Service {
    private static ChannelService instance;

    /**
     * null before onCreate and after onDestroy, so callers must check.
     */
    public static ChannelService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Cleared so the static field does not hold a destroyed service.
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class KernelService extends Service {
        static KernelService instance;
        Context context;

        @Override
        public void onCreate() {
            super.onCreate();
            instance = this;
            // The application context, which outlives this service.
            context = getApplicationContext();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Runs on the calling thread and finishes before onStartCommand returns.
            new ForegroundServiceStarter(this).run();
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
