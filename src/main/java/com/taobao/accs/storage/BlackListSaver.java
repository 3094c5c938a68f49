/*
 * Writes a byte array to a file path as a Runnable task, first ensuring the shared black list
 * directory exists; failures are logged, not thrown.
 */
package com.taobao.accs.storage;

import android.content.Context;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.FileUtil;

import java.io.File;

final class BlackListSaver implements Runnable {

    final Context context;

    final byte[] data;

    final String path;

    BlackListSaver(Context context, byte[] data, String path) {
        this.context = context;
        this.data = data;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            // Make sure the black list directory is known and exists before writing
            if (ElectionServiceUtil.blackListDir == null) {
                ElectionServiceUtil.initBlackListDir();
            }
            // Runs on every save; if the directory already exists, mkdirs simply returns false and
            // the write proceeds.
            ElectionServiceUtil.blackListDir.mkdirs();
            FileUtil.writeFile(data, new File(path));
        } catch (Throwable e) {
            ALog.e("ElectionServiceUtil", "saveBlackList", e);
        }
    }
}
