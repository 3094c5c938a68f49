/*
 * Checks connectivity and reports a status string, always delivered on new threads. startChecks
 * starts one query per latch count on a shared cached pool, stores each Future in pendingTasks by
 * index, and has every query count the latch down whether it returns or throws. CountdownThread
 * waits up to ten seconds on that latch and reports connected when all queries finished, and
 * timeout otherwise.
 */
package anetwork.channel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Checks the network on its own thread and reports a status string: NETWORK_UNCONNECTED,
 * NETWORK_UNAUTHROIZED (captive portal), BACKGROUND ACTIVITY, or after the checks
 * NETWORK_CONNECTED / NETWORK_TIMEOUT.
 */
public class NetworkManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    final Context context;
    final StatusCallback statusCallback;
    volatile Map<Integer, Future> pendingTasks;

    public interface StatusCallback {
        void onStatus(String status);
    }

    public NetworkManager(Context context, StatusCallback statusCallback) {
        this.context = context;
        this.statusCallback = statusCallback;
    }

    public void check() {
        new NetworkCheckThread(this).start();
    }

    /** 0: no connection, 1: connected behind a captive portal, 2: connected. */
    int getNetworkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) return 0;
        // This is tested before isConnected, so a network still in its captive portal check yields
        // 1, never 2.
        if (info.getDetailedState() == NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK) return 1;
        return info.isConnected() ? 2 : 0;
    }

    Integer queryNetworkStatus(Context context) {
        return getNetworkState(context);
    }

    /** Starts one status query per latch count; each counts the latch down when done. */
    @SuppressWarnings("unchecked")
    void startChecks(final CountDownLatch latch) {
        // The count is read once up front; for example, a latch of 3 starts tasks 0, 1 and 2, and
        // later countdowns do not change how many start.
        for (int i = 0, n = (int) latch.getCount(); i < n; i++) {
            final NetworkStatusCallable check = new NetworkStatusCallable(this, context);
            pendingTasks.put(i, EXECUTOR.submit(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    try {
                        return check.checkNetwork();
                    } finally {
                        // Counting down in finally means a query that throws still releases the
                        // latch; without it the waiter would sit until its timeout.
                        latch.countDown();
                    }
                }
            }));
        }
    }

    static void notifyStatus(StatusCallback callback, String status) {
        // Each status goes out on its own new thread, so statuses can arrive in any order and
        // never on the caller's thread; a null callback drops the status.
        if (callback != null) new StatusNotifyThread(callback, status).start();
    }

    static class CountdownThread extends Thread {
        final StatusCallback callback;
        final CountDownLatch latch;

        CountdownThread(StatusCallback callback, CountDownLatch latch) {
            this.callback = callback;
            this.latch = latch;
        }

        @Override
        public void run() {
            boolean done = false;
            try {
                // done stays false both on timeout and on interrupt, so an interrupted wait is
                // reported as NETWORK_TIMEOUT.
                done = latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            notifyStatus(callback, done ? "NETWORK_CONNECTED" : "NETWORK_TIMEOUT");
        }
    }
}
