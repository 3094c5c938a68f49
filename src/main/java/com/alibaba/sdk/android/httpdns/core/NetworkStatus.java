/*
 * Keeps a label for the current network: the Wi-Fi SSID on Wi-Fi, the SIM operator code on mobile,
 * and otherwise "UNKNOWN". requestRefresh posts the context to a handler thread started in the
 * constructor. There, refreshStatus sorts the connection with getNetworkType and stores the label.
 * getStatus only reads the last stored value, so it shows the old label until the posted message
 * has been handled.
 */
package com.alibaba.sdk.android.httpdns.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkStatus {
    private final Handler handler;
    private String status;

    NetworkStatus() {
        super();
        this.status = "UNKNOWN";
        HandlerThread thread = new HandlerThread("SpStatus daemon");
        thread.start();
        this.handler = new StatusHandler(thread.getLooper());
    }

    /**
     * Returns the SIM operator code, or "0" when it is empty or any part of the lookup throws.
     */
    private static String getSimOperator2(Context context) {
        String simOperator = null;
        try {
            simOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            if(TextUtils.isEmpty(((CharSequence) simOperator))) {
                simOperator = String.valueOf(0);
                return simOperator;
            }

            return simOperator;
        }
        catch(Throwable e) {
        }

        simOperator = String.valueOf(0);

        return simOperator;
    }

    /**
     * Types 0 and 255 match no case, so status keeps its previous value. It only falls back to
     * UNKNOWN when the chosen lookup gives null or empty text. For example, after a Wi-Fi label is
     * stored, losing the connection (255) leaves that label in place.
     */
    private void refreshStatus(Context context) {
        switch(NetworkStatus.getNetworkType(context)) {
            case 1: {
                this.status = NetworkStatus.getWifiSsid(context);
                break;
            }
            case 2:
            case 3:
            case 4: {
                this.status = NetworkStatus.getSimOperator2(context);
                break;
            }
        }

        if(TextUtils.isEmpty(((CharSequence) this.status))) {
            this.status = "UNKNOWN";
        }
    }

    /**
     * Returns null when the Wi-Fi service or its connection info is missing or throws, and
     * refreshStatus turns that into UNKNOWN.
     */
    private static String getWifiSsid(Context context) {
        String ssid = null;

        try {
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            ssid = connectionInfo != null ? connectionInfo.getSSID() : null;
        }
        catch(Throwable e) {
        }

        return ssid;
    }

    // 0: unknown, 1: wifi, 2/3/4: mobile 2G/3G/4G, 255: not connected
    private static int getNetworkType(Context context) {
        int type;
        try {
            // A missing ConnectivityManager gives 0. No active network, one that is unavailable or
            // disconnected, or any exception gives 255.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null) {
                type = 0;
                return type;
            }

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if(networkInfo == null) {
                type = 255;
                return type;
            }

            if(!networkInfo.isAvailable() || !networkInfo.isConnected()) {
                type = 255;
                return type;
            }

            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                type = 1;
                return type;
            }

            // Connected networks that are neither Wi-Fi nor mobile report 0, not 255.
            if(networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                type = 0;
                return type;
            }

            // The cases are TelephonyManager network-type codes. 13 (LTE) is the only one mapped
            // to 4G, and unlisted subtypes give 0 even on a connected mobile network.
            switch(networkInfo.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11: {
                    type = 2;
                    break;
                }
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 15: {
                    type = 3;
                    break;
                }
                case 13: {
                    type = 4;
                    break;
                }
                default: {
                    type = 0;
                    break;
                }
            }
        }
        catch(Exception e) {
            type = 255;
        }

        return type;
    }

    String getStatus() {
        return this.status;
    }

    /**
     * Null contexts are ignored. Each call queues its own message, so repeated calls each run a
     * full refresh, in order, on the handler thread.
     */
    void requestRefresh(Context context) {
        if(context != null) {
            Message message = Message.obtain();
            message.obj = context;
            message.what = 0;
            this.handler.sendMessage(message);
        }
    }

    private class StatusHandler extends Handler {
        StatusHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 0 triggers a refresh; other codes are ignored.
            switch(msg.what) {
                case 0: {
                    Context context = (Context) msg.obj;
                    NetworkStatus.this.refreshStatus(context);
                    break;
                }
            }
        }
    }
}
