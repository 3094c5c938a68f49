/*
 * Callback that receives a ConfigLoader.ConfigReader as its result.
 */
package com.umeng.commonsdk.statistics.config;

import com.umeng.commonsdk.statistics.identity.ConfigLoader.ConfigReader;

public interface ResultListener {
    public void onResult(ConfigReader configReader);
}
