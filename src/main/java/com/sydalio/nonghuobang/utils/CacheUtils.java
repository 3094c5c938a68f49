/*
 * Measures and clears the app's cache. The internal cache directory is always included, and the
 * external cache directory only while external storage reports MEDIA_MOUNTED. Sizes come from a
 * recursive walk that sums file lengths, and formatSize turns the total into a readable string.
 * Clearing uses a post-order recursive delete.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.os.Environment;


import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清除工具类
 */
public class CacheUtils {

    /**
     * 计算Application缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {

        // getFolderSize catches its own exceptions, so a null or unreadable directory (for example
        // getExternalCacheDir returning null) adds 0 instead of failing.
        long cacheSize = getFolderSize(context.getCacheDir());
        //sd卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除应用缓存（包括内部缓存和外部缓存）
     *
     */
    public static void clearCache(Context context){
        deleteFile(context.getCacheDir());
        //sd卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children before the directory itself, because File.delete only removes empty
     * directories. It stops and returns false at the first child that cannot be deleted. When
     * called from clearCache, the cache root directory is removed too, not just its contents.
     */
    private static boolean deleteFile(File dir){
        if(dir!=null && dir.isDirectory()){
            String[] children = dir.list();
            for (int i=0;i<children.length;i++){
                boolean delete = deleteFile(new File(dir, children[i]));
                if(!delete){
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 计算文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // A null listing (not a directory, or an I/O error) throws here and is caught below,
            // so the sum collected up to that point is returned.
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Each step divides by 1024, and the result uses the first unit whose next step would fall
        // below 1, rounded half-up to two decimals. For example, 1536 gives kiloByte 1.5 and
        // megaByte about 0.0015, so "1.50KB". 500 gives kiloByte about 0.49, so "500.0Byte", since
        // the raw double is concatenated. 0 gives "0KB".
        double kiloByte = size / 1024;
        if (kiloByte == 0) {
            return 0 + "KB";
        }
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the decimal form of the double, so rounding acts
            // on a value such as 1.5 rather than on its binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
