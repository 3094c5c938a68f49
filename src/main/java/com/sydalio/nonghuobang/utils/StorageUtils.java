/*
 * Resolves the app's working directory: on external storage when it is mounted, otherwise under
 * the app cache directory. Each call creates that directory and its .nomedia marker if they are
 * missing. setAppContext must run first for the cache fallback to work.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.os.Environment;


import java.io.File;
import java.io.IOException;

public class StorageUtils {

    private static Context appContext;

    public static void setAppContext(Context pAppContext) {
        StorageUtils.appContext = pAppContext;
    }

    public static Context getAppContext() {
        return StorageUtils.appContext;
    }


    /**
     * Returns the upgrade path with a trailing slash and creates the folder if it is absent. The
     * mkdirs result is ignored, so the path is returned even if creation fails.
     */
    public static String getUpgradeDir() {
        String dir = getStorageDir() + "/upgrade/";
        File folder = new File(dir);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return dir;
    }

    public static String getStorageDir() {
        String storageDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory() + "/ycsj";
        } else {
            // getAppContext() returns null until setAppContext has run, so this branch throws
            // NullPointerException before then.
            storageDir = getAppContext().getCacheDir() + "/ycsj";
        }
        File folder = new File(storageDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A .nomedia file stops Android's media scanner from indexing files in this directory. If
        // creating it fails, the error is only printed and the directory path is still returned.
        File nomediaFile = new File(storageDir + "/.nomedia");
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                    e.printStackTrace();
            }
        }

        return storageDir;
    }
}
