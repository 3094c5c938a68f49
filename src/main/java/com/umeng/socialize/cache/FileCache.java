/*
 * Provides one shared cache helper that resolves a cache directory, creates fresh timestamp-named
 * files there and reads whole files into memory. The constructor records the app's cache path as a
 * fallback. getCacheDirectory prefers mounted external storage, then that path, then FileUtils'
 * fallback. createCacheFile builds on it with a name from generateFileName. Unlike CacheCleaner,
 * this class does not read CacheConfig.cacheRootPath, only CACHE_DIR_PATH.
 */
package com.umeng.socialize.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.socialize.utils.ByteDefaults;
import com.umeng.socialize.utils.FileUtils;
import com.umeng.socialize.utils.LogMessages;
import com.umeng.socialize.utils.UmengLog;
import com.umeng.socialize.utils.StringEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileCache {
	
	private static FileCache instance = new FileCache(); 
	private String cacheDirPath = "";
	

	/**
	 * If the canonical path cannot be read, cacheDirPath stays empty and getCacheDirectory moves
	 * on to the FileUtils fallback.
	 */
	private FileCache() {
		try {
			cacheDirPath = ContextHolder.getAppContext().getCacheDir().getCanonicalPath();
		} catch (IOException e) {
			UmengLog.logException(e);
			
			
		}
	}
	
	public static FileCache getInstance(){
		return instance == null ? new FileCache() : instance ;
	}
	
	public File createCacheFile() throws IOException{
		
		File cacheFile = new File(getCacheDirectory(), generateFileName());
		// An existing file with the same name is removed first, so the caller gets a newly created
		// file rather than old contents.
		if(cacheFile.exists()){
			cacheFile.delete();
		}
		
		cacheFile.createNewFile();
		return cacheFile;
	}
	
	/**
	 * Tries mounted external storage first, then the app cache directory, then FileUtils'
	 * fallback. The directory is created if it is missing.
	 */
	public File getCacheDirectory() throws IOException{


		String dirPath = "";

		boolean e_empty = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())&&Environment.getExternalStorageDirectory()!=null&&!TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath());
		if (e_empty) {
			dirPath = Environment.getExternalStorageDirectory().getCanonicalPath();
		} else if (!TextUtils.isEmpty(cacheDirPath)){
			dirPath = cacheDirPath;
			UmengLog.logMessage(LogMessages.Storage.NO_EXTERNAL_STORAGE);
		} else {
			dirPath = FileUtils.getFallbackDirPath();
			UmengLog.logMessage(LogMessages.Storage.NO_EXTERNAL_STORAGE);
		}
		// CACHE_DIR_PATH wraps the directory name in slashes, so the result is the chosen root
		// followed by that name as a subdirectory.
		File dir = new File(dirPath + CacheConfig.CACHE_DIR_PATH);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

	public byte[] readFileBytes(File file) {
		InputStream inputStream = null;
		ByteArrayOutputStream byteStream = null;
		byte[] data = null;
		try {
			inputStream = new FileInputStream(file);
			byteStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len = -1;
			while ((len = inputStream.read(buffer)) != -1) {
				byteStream.write(buffer, 0, len);
			}
			data = byteStream.toByteArray();
		} catch (Throwable e) {
			UmengLog.logError(LogMessages.FileIo.READ_FAILED, e);
			data = ByteDefaults.emptyBytes();
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (byteStream != null)
					byteStream.close();
			} catch (IOException e) {
				UmengLog.logError(LogMessages.FileIo.CLOSE_FAILED, e);
			}
		}
		return data;
	}

	public String generateFileName(){
		// The input is the current millisecond, so two calls within the same millisecond pass the
		// same value to the encoder.
		return StringEncoder.encode(String.valueOf(System.currentTimeMillis()));
	}
}
