/*
 * Runs one APK download at a time. onStartCommand enqueues the URL with DownloadManager and
 * registers completeReceiver; on the matching completion broadcast, the receiver starts the
 * installer and stops the service, and onDestroy unregisters it. downloadId doubles as the flag
 * that a download has started.
 */
package com.sydalio.nonghuobang.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Downloads the new APK named by the extra "url" with the system DownloadManager, then opens the
 * package installer on it and stops.
 */
public class UpdateService extends Service {

    private DownloadManager downloadManager;
    /**
     * Stays -1 until enqueue runs; any other value also means completeReceiver is registered.
     */
    private long downloadId = -1;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The completion broadcast can report other downloads, so any other id is ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Null when the download failed; then no installer starts, but the service still
            // stops.
            Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the download's content
                // URI, and NEW_TASK is needed to start an activity from a service.
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
            stopSelf();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent != null ? intent.getStringExtra("url") : null;
        // A second start while downloading is ignored and leaves the service running; a start
        // without a url stops the service only when nothing is in progress.
        if (url == null || downloadId != -1) {
            // nothing to fetch, or a download is already running
            if (downloadId == -1) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered before enqueue, so the completion broadcast cannot arrive before the receiver
        // exists.
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The file is saved as nonghuobang.apk in the app's external Downloads folder; the MIME
        // type marks it as a package for the installer.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "nonghuobang.apk");
        downloadId = downloadManager.enqueue(request);
        // START_NOT_STICKY: if the process is killed, the service is not recreated, and nothing
        // here handles that download's completion.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that was never registered throws, hence the check on
        // downloadId.
        if (downloadId != -1) {
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }
}
