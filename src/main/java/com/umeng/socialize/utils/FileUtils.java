/*
 * File helpers for the share SDK: reading a whole file into memory, picking a writable directory,
 * and finding or creating a media store entry for an image path. readBytes logs failures with the
 * FileIo read text and answers null. The media store helper queries before it inserts, so an image
 * already in the store is not added again.
 */
package com.umeng.socialize.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.umeng.commonsdk.framework.ContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileUtils {

    /** The bytes of a file; null for a null or unreadable file. */
    public static byte[] readBytes(File file) {
        if (file == null) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096 bytes at a time until the stream ends, so the whole file sits in memory.
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            UmengLog.logError(LogMessages.FileIo.READ_FAILED, e);
            return null;
        }
    }

    /** The app's files directory, else the system's download cache directory. */
    public static String getFallbackDirPath() {
        Context context = ContextHolder.getAppContext();
        // When ContextHolder gives no context, the download cache directory is used instead of the
        // app's files directory.
        return context != null ? context.getFilesDir().getPath() : Environment.getDownloadCacheDirectory().getPath();
    }

    /** The media store content URI of an image file, added to the store when it isn't there. */
    public static Uri getImageContentUri(Context context, String path) {
        // Looks the file up by its DATA column, the file path, in the external images table.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[] {path}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The row id is appended to the table URI, so id 42 gives EXTERNAL_CONTENT_URI
                // followed by "/42".
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        } finally {
            if (cursor != null) {
                // The cursor is closed in every case, including the early return above.
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // No row matched, so a new row holding just the path is inserted and the URI of that row
        // comes back.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
