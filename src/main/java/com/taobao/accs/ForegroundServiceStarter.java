/*
 * Runnable that takes the channel service into the foreground with a bare notification using the
 * app's own icon. The kernel service then takes the same notification id and drops it again, and
 * the kernel service is stopped. The context and package name come from the held kernel service,
 * while the foreground and stop calls go to ChannelService.getInstance() and the static
 * KernelService.instance.
 */
package com.taobao.accs;

import android.app.Notification;

import com.taobao.accs.utl.ALog;

class ForegroundServiceStarter implements Runnable {
    final ChannelService.KernelService kernelService;

    ForegroundServiceStarter(ChannelService.KernelService kernelService) {
        this.kernelService = kernelService;
    }

    @Override
    public void run() {
        try {
            ChannelService service = ChannelService.getInstance();
            // Reads the launcher icon from the package manager; a lookup failure goes to the catch
            // below.
            int icon = this.kernelService.context.getPackageManager().getPackageInfo(this.kernelService.getPackageName(), 0).applicationInfo.icon;
            Notification notification;
            // A notification needs a valid small icon, so with icon 0 the foreground steps are
            // skipped and only stopSelf runs.
            if (icon != 0) {
                Notification.Builder builder = new Notification.Builder(this.kernelService.context);
                builder.setSmallIcon(icon);
                service.startForeground(9371, builder.build());
                Notification.Builder builder2 = new Notification.Builder(this.kernelService.context);
                builder2.setSmallIcon(icon);
                notification = builder2.build();
                // The kernel service takes the same notification id and drops it again right away
                ChannelService.KernelService.instance.startForeground(9371, notification);
                ChannelService.KernelService.instance.stopForeground(true);
            }
            // Runs in both branches, so the kernel service stops even when no foreground step took
            // place.
            ChannelService.KernelService.instance.stopSelf();
        } catch (Throwable throwable) {
            ALog.e("ChannelService", " onStartCommand run", throwable);
        }
    }
}
