/*
 * Resolves a cache root directory, stores it in CacheConfig.cacheRootPath, creates it and then
 * trims what it holds. initialize simply calls initCacheDir, which uses the external storage path
 * when it is non-null and non-empty and the data directory otherwise, then runs trimCacheDir on
 * that root.
 */
package com.umeng.socialize.cache;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.UmengLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheCleaner {
	
	

	public static void initCacheDir() {


		boolean e_empty = Environment.getExternalStorageDirectory()!=null&&!TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath());
		if (e_empty) {
			CacheConfig.cacheRootPath = Environment.getExternalStorageDirectory().getPath() + File.separator +CacheConfig.CACHE_DIR_NAME + File.separator;
		} else{
			CacheConfig.cacheRootPath = Environment.getDataDirectory().getPath() + File.separator +CacheConfig.CACHE_DIR_NAME + File.separator;
		}
		File plat = new File(CacheConfig.cacheRootPath);
		// mkdir creates only the last path level, so the parent directory must already exist.
		if (!plat.exists()) {
			plat.mkdir();
		}
		// Any exception from trimming is logged and swallowed so initialization still completes.
		try {
			trimCacheDir(CacheConfig.cacheRootPath);
		} catch (Exception e) {
			UmengLog.logException(e);
		}
	}

	private static class FileTimeComparator  implements Comparator<Object> {
		
		@Override
		public int compare(Object file1, Object file2) {
			return compareByModified((File)file1, (File)file2 );
		}

		/**
		 * Sorting with this orders files oldest first by last-modified time.
		 */
		public int compareByModified(File file1, File file2) {
			int result = (file1.lastModified() > file2.lastModified() ? 1
					: (file1.lastModified() == file2.lastModified() ? 0 : -1));
			return result;
		}
	}

	private static void trimCacheDir(String dirPath) {
		File dir = new File(dirPath);
		File[] fs = dir.listFiles();
		// listFiles returns null for a missing or unreadable directory, which skips trimming
		// entirely; an empty listing also leaves the directory alone.
		if (fs != null) {
			if (fs.length == 0) {
				return;
			}
			int cacheSize = 0;
			for (int i = 0; i < fs.length; i++) {
				cacheSize = (int) (cacheSize + fs[i].length());
			}
			// keep the files only when the cache is empty and enough space is free
			if (cacheSize <= 0 && CacheConfig.MIN_FREE_MB <= getAvailableMegabytes()) {
				return;
			}

			int fileCount = fs.length;
			Arrays.sort(fs,new FileTimeComparator());
			for (int j = 0; j < fileCount; j++) {
				fs[j].delete();
			}
		}
	}
	
	// free space on external storage in megabytes
	private static int getAvailableMegabytes() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// The product is taken in double so it cannot overflow int; for example 20000 blocks of
		// 4096 bytes give 81,920,000 bytes, about 78 MB, which meets MIN_FREE_MB.
		return (int)((double)stat.getAvailableBlocks() * (double)stat.getBlockSize() / 1048576);
	}
	
	public static void initialize(){
		initCacheDir();

	}

}
