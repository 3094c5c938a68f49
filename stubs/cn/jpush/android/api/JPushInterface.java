// Stand-in for the JPush client's JPushInterface. It keeps the client's state: started by init,
// stopped/resumed (kept across runs), a registration id made locally once per install, and the
// notification builders. A push is handed to the app the way the real client does it, with the
// broadcasts below, addressed to this app's package and category: deliverNotification and
// deliverMessage let a test or host push one.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String PREFS = "cn.jpush.android.prefs";
    private static final String CHANNEL_ID = "JPush";
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static Context startedApplication;
    private static int lastNotificationId;

    public static void init(Context context) {
        startedApplication = context.getApplicationContext();
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registration_id", null) == null) {
            // The id here is 19 random hex characters made on the device, where the real client
            // gets its registration id from the JPush servers.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
            Bundle extras = new Bundle();
            extras.putString(EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(pushIntent(context, ACTION_REGISTRATION_ID, extras));
        }
    }

    /** Connected once init ran in this application and push is not stopped. */
    public static boolean getConnectionState(Context context) {
        return startedApplication == context.getApplicationContext() && !isStopped(context);
    }

    /** "" until init has registered this install, as with the real client. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    /** Page statistics of the real client; nothing is counted here. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        // This stub only sets a preference flag, which makes the deliver methods do nothing; the
        // real stopPush also halts the client's push service.
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /**
     * Shows a notification made by the builder set under builderId (a default one otherwise) and
     * broadcasts ACTION_NOTIFICATION_RECEIVED; opening it broadcasts ACTION_NOTIFICATION_OPENED.
     * Nothing happens while push is stopped. Returns the notification id, or 0.
     */
    public static int deliverNotification(Context context, int builderId, String title, String alert, String extrasJson) {
        if (isStopped(context)) return 0;
        int notificationId = ++lastNotificationId;
        Bundle extras = new Bundle();
        extras.putString(EXTRA_NOTIFICATION_TITLE, title);
        extras.putString(EXTRA_ALERT, alert);
        extras.putString(EXTRA_EXTRA, extrasJson);
        extras.putString(EXTRA_MSG_ID, String.valueOf(notificationId));
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        BasicPushNotificationBuilder builder = builders.get(builderId);
        if (builder == null) builder = new BasicPushNotificationBuilder(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent onOpen = PendingIntent.getBroadcast(context, notificationId,
                pushIntent(context, ACTION_NOTIFICATION_OPENED, extras),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(notificationId, builder.build(CHANNEL_ID, title, alert, onOpen));
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_RECEIVED, extras));
        return notificationId;
    }

    /** Broadcasts a custom message (ACTION_MESSAGE_RECEIVED), unless push is stopped. */
    public static void deliverMessage(Context context, String title, String message, String extrasJson) {
        if (isStopped(context)) return;
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TITLE, title);
        extras.putString(EXTRA_MESSAGE, message);
        extras.putString(EXTRA_EXTRA, extrasJson);
        // Message ids here come from a counter shared with notifications, which restarts with the
        // process; the real client passes on the id the server gave the message.
        extras.putString(EXTRA_MSG_ID, String.valueOf(++lastNotificationId));
        context.sendBroadcast(pushIntent(context, ACTION_MESSAGE_RECEIVED, extras));
    }

    private static Intent pushIntent(Context context, String action, Bundle extras) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtras(extras);
    }

    private static boolean isStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
