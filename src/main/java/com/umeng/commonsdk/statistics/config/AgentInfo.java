/*
 * Keeps one shared instance that turns an agent header into two strings: a "ut/" label and a
 * device description. getInstance stores the application context once, and buildDeviceInfo and
 * error reporting use it. parseHeader must run before either getter returns non-null. A parse
 * failure is reported and leaves the previous value in place.
 */
package com.umeng.commonsdk.statistics.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.commonsdk.internal.report.ErrorReporter;
import com.umeng.commonsdk.statistics.common.DataHelper;
import com.umeng.commonsdk.utils.AppUtils;

public class AgentInfo {

    /**
     * app context
     */
    private static Context appContext = null;

    /**
     * 设备信息
     */
    private String deviceInfo = null;

    /**
     * ut标识
     */
    private String utInfo = null;

    private AgentInfo() {
    }

    private static class Holder {
        private static final AgentInfo INSTANCE = new AgentInfo();
    }

    /**
     * Only the first non-null context is kept, and later ones are ignored.
     */
    public static AgentInfo getInstance(final Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return Holder.INSTANCE;
    }

    /**
     * 判断数据标识是否以"a"开头
     */
    public boolean isAPrefixed(String dataType) {
        boolean flag = false;
        if (!TextUtils.isEmpty(dataType)) {
            flag = dataType.startsWith("a");
        }
        return flag;
    }

    /**
     * 判断数据标识是否以"t"开头
     */
    public boolean isTPrefixed(String dataType) {
        boolean flag = false;
        if (!TextUtils.isEmpty(dataType)) {
            flag = dataType.startsWith("t");
        }
        return flag;
    }

    /**
     * 解析agent信息：ut信息+设备信息
     */
    public void parseHeader(String header) {
        // Uses the text before the first '_'. With no '_', indexOf returns -1 and substring
        // throws, and nothing here catches that.
        String info = header.substring(0, header.indexOf('_'));
        parseUtInfo(info);
        buildDeviceInfo(info);
    }

    /**
     * 构建DeviceInfo
     */
    private void buildDeviceInfo(String deviceInfo) {
        try {
            // The order matters: "&=" and "&&" become spaces, then "==" becomes "/". For example,
            // "ab&=cd==ef" becomes "ab cd/ef".
            deviceInfo = deviceInfo.replaceAll("&=", " ");
            deviceInfo = deviceInfo.replaceAll("&&", " ");
            deviceInfo = deviceInfo.replaceAll("==", "/");

            StringBuilder sb = new StringBuilder();
            sb.append(deviceInfo);
            sb.append("/").append("Android").append("/")
                    .append(Build.DISPLAY).append("/")
                    .append(Build.MODEL).append("/")
                    .append(Build.VERSION.RELEASE).append(" ")
                    .append(DataHelper.convert(AppUtils.getAppValue(appContext)));
            // The field is set only if the whole string was built without throwing.
            this.deviceInfo = sb.toString();
        } catch (Throwable e) {
            ErrorReporter.report(appContext, e);
        }
    }

    /**
     * 解析ut标识
     */
    private void parseUtInfo(String utInfo) {
        try {
            // Only the segment before the first "&&" is read.
            String[] metaInfo = utInfo.split("&&");
            String utInfoSection = metaInfo[0];// 获取ut section
            if (!TextUtils.isEmpty(utInfoSection)) {
                StringBuilder sb = new StringBuilder();
                sb.append("ut/");
                String[] utLabelArray = utInfoSection.split("&=");
                for (int i = 0; i < utLabelArray.length; i++) {
                    String key = utLabelArray[i];
                    if (!TextUtils.isEmpty(key)) {
                        // Takes two characters per token and drops a trailing "=". For example,
                        // "ab12&=c=x" gives "ab" and "c", so the result is "ut/abc". A
                        // one-character token makes substring throw, so utInfo stays unchanged.
                        key = key.substring(0, 2);
                        if (key.endsWith("=")) {
                            key = key.replace("=", "");
                        }
                        sb.append(key);
                    }
                }
                // An empty section leaves utInfo as it was.
                this.utInfo = sb.toString();
            }
        } catch (Throwable e) {
            ErrorReporter.report(appContext, e);
        }
    }

    public String getUtInfo() {
        return utInfo;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }
}
