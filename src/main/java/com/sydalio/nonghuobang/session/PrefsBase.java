package com.sydalio.nonghuobang.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.sydalio.nonghuobang.utils.LogUtils;

/**
 * SharedPreferences基类
 */
public abstract class PrefsBase {

    protected SharedPreferences prefs;
    /**
     * One Editor is made per instance and reused for every write.
     */
    protected SharedPreferences.Editor editor;

    public PrefsBase(Context context, String filename) {
        initPrefs(context, filename);
    }

    /**
     * 初始化SharedPreferences对象
     *
     * @param context
     * @param filename
     */
    @SuppressLint({"WorldWriteableFiles", "CommitPrefEdits", "WrongConstant"})
    void initPrefs(Context context, String filename) {
        int version = Build.VERSION.SDK_INT;
        // Above SDK 8 the file opens in multi-process mode. On older versions it is private to the
        // app.
        prefs = context.getSharedPreferences(filename,
                version > 8 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        LogUtils.debug("sdk_version" + version);
        editor = prefs.edit();
    }

    /**
     * 存入字符型值
     *
     * @param name  名称
     * @param value 值
     */
    public void putString(String name, String value) {
        // commit writes synchronously, so each put blocks the caller until the file is written.
        editor.putString(name, value).commit();
    }

    /**
     * 获取字符型值
     *
     * @param name 名称
     * @return 值
     */
    public String getString(String name) {
        // A missing key gives null; AppCache reads null as nothing stored.
        return prefs.getString(name, null);
    }

    /**
     * 存入整型值
     *
     * @param name  名称
     * @param value 值
     */
    public void putInt(String name, int value) {
        editor.putInt(name, value).commit();
    }

    /**
     * 存入long型值
     *
     * @param name  名称
     * @param value 值
     */
    public void putLong(String name, long value) {
        editor.putLong(name, value).commit();
    }

    public long getLong(String key) {
        // A missing key reads as 0, the same as a stored 0; use contains to tell them apart.
        return prefs.getLong(key, 0);
    }

    /**
     * 获取整型值
     *
     * @param name 名称
     * @return 值
     */
    public int getInt(String name) {
        return prefs.getInt(name, 0);
    }

    /**
     * 存入浮点型值
     *
     * @param name  名称
     * @param value 值
     */
    public void putFloat(String name, Float value) {
        // value is unboxed, so passing null throws NullPointerException.
        editor.putFloat(name, value).commit();
    }

    /**
     * 获取浮点型值 默认为0f
     *
     * @param name 名称
     * @return 值
     */
    public float getFloat(String name) {
        return prefs.getFloat(name, 0f);
    }

    /**
     * 存入布尔型值
     *
     * @param name  名称
     * @param value 值
     */
    public void putBoolean(String name, Boolean value) {
        // value is unboxed, so a null Boolean throws NullPointerException.
        editor.putBoolean(name, value).commit();
    }

    /**
     * 获取布尔型值 默认为false
     *
     * @param name 名称
     * @return 值
     */
    public Boolean getBoolean(String name) {
        return prefs.getBoolean(name, false);
    }

    /**
     * 获取布尔型值
     *
     * @param name         名称
     * @param defaultValue 默认值
     * @return 值
     */
    public Boolean getBooleanDefault(String name, boolean defaultValue) {
        return prefs.getBoolean(name, defaultValue);
    }

    /**
     * 判断是否含有该属性值
     *
     * @param name
     */
    public boolean contains(String name) {
        return prefs.contains(name);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

}
