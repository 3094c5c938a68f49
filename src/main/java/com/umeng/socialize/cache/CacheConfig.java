package com.umeng.socialize.cache;

public class CacheConfig {

	//cache dir
	public static final String CACHE_DIR_NAME = "acme_cache"; 
	/**
	 * Has a slash on both sides so it can be appended straight onto a directory path.
	 */
	public static final String CACHE_DIR_PATH = "/"+CACHE_DIR_NAME+"/"; 
	public static String cacheRootPath = "/mnt/sdcard/";
	
	// max size
	public static float cacheSizeLimit = 3 * 1024;
	public static final int MIN_SIZE = 0;    //0M
	
	// min free size
	public static final int MIN_FREE_MB = 40; //40M
	
	public static final int BYTES_PER_MB =  1048576;
	
}
