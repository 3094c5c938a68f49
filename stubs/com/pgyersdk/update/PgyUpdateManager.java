// Stand-in for the Pgyer SDK's PgyUpdateManager (update part). The check answers "no update"
// unless a test or host has offered one with setAvailableUpdate. downLoadApk fetches the URL with
// HttpURLConnection into the app's files; installApk hands the file to the package installer with
// a plain Intent. Listeners are called on the main thread. Like the real SDK, which takes the
// application from its own content provider, it needs no context from the caller.
package com.pgyersdk.update;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PgyUpdateManager {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static AppBean availableUpdate;
    private static Builder registered;

    /** What the next checks answer: a newer build, or null for "no update". */
    public static void setAvailableUpdate(AppBean appBean) {
        availableUpdate = appBean;
    }

    public static void downLoadApk(final String url) {
        final DownloadFileListener listener = registered == null ? null : registered.downloadFileListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = new File(apkDirectory(), "update_" + System.currentTimeMillis() + ".apk");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        long total = connection.getContentLength(), done = 0;
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) progress(listener, (int) (done * 100 / total));
                        }
                    } finally {
                        connection.disconnect();
                    }
                    final Uri uri = Uri.fromFile(apk);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.downloadSuccessful(uri);
                        }
                    });
                } catch (Exception e) {
                    apk.delete();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.downloadFailed();
                        }
                    });
                }
            }
        }).start();
    }

    public static void installApk(Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        application().startActivity(install);
    }

    private static Context application() {
        return ActivityThread.currentApplication();
    }

    private static File apkDirectory() {
        File directory = new File(application().getFilesDir(), "pgyer");
        directory.mkdirs();
        return directory;
    }

    private static void progress(final DownloadFileListener listener, final int percent) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onProgressUpdate(percent);
            }
        });
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static class Builder {
        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistoryApk;
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            this.deleteHistoryApk = deleteHistoryApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            downloadFileListener = listener;
            return this;
        }

        /** Starts the check; its answer reaches the UpdateManagerListener on the main thread. */
        public void register() {
            registered = this;
            if (deleteHistoryApk) {
                File[] old = apkDirectory().listFiles();
                if (old != null) for (File apk : old) apk.delete();
            }
            final AppBean update = availableUpdate;
            // The answer here is always update or no update: this stub never calls
            // checkUpdateFailed, while the real SDK calls it when the check itself fails.
            post(new Runnable() {
                @Override
                public void run() {
                    if (updateManagerListener == null) return;
                    if (update != null) updateManagerListener.onUpdateAvailable(update);
                    else updateManagerListener.onNoUpdateAvailable();
                }
            });
        }
    }
}
