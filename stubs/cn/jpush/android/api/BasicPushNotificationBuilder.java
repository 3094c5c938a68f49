// Stand-in for the JPush client's BasicPushNotificationBuilder: the look of a push notification
// (icon, flags, defaults), used by the JPushInterface stand-in when it shows one.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public int notificationDefaults = Notification.DEFAULT_ALL;
    private final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context.getApplicationContext();
        statusBarDrawable = context.getApplicationInfo().icon;
    }

    Notification build(String channelId, String title, String alert, PendingIntent onOpen) {
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(statusBarDrawable)
                .setContentTitle(title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(alert)
                .setDefaults(notificationDefaults)
                .setContentIntent(onOpen)
                .build();
        notification.flags |= notificationFlags;
        return notification;
    }
}
