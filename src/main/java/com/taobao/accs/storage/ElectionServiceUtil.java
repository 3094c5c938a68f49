/*
 * Stores the election black list by handing the bytes and a path under the files folder to a
 * BlackListSaver, which runs on a new thread. The call returns as soon as that thread starts, and
 * the static context it sets is the one initBlackListDir later reads.
 */
package com.taobao.accs.storage;

import android.content.Context;

import java.io.File;

/** Keeps the election black list in the app's files folder. */
public class ElectionServiceUtil {
    static final String BLACK_LIST_DIR = "accs_election";
    static final String BLACK_LIST_FILE = "black_list";
    static Context context;
    static File blackListDir;

    /**
     * Reads the static context, so saveBlackList must run first, or getFilesDir is called on null.
     */
    static void initBlackListDir() {
        blackListDir = new File(context.getFilesDir(), BLACK_LIST_DIR);
    }

    /** Writes the black list on its own thread. */
    public static void saveBlackList(Context context, byte[] data) {
        // Kept in the static field for initBlackListDir to use.
        ElectionServiceUtil.context = context.getApplicationContext();
        // Built from the passed context, giving files/accs_election/black_list.
        String path = new File(new File(context.getFilesDir(), BLACK_LIST_DIR), BLACK_LIST_FILE).getPath();
        new Thread(new BlackListSaver(context, data, path)).start();
    }
}
