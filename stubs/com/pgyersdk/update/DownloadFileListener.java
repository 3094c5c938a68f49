// Stand-in for the Pgyer SDK's DownloadFileListener: the course of an APK download.
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... progress);
}
