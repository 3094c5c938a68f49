/*
 * Exposes the stored serial from the cached DeviceInfo and returns a fixed string of 'f'
 * characters when no info or no serial is available.
 */
package com.velraria.identity;

import android.content.Context;

import com.velraria.common.StringUtils;

public class DeviceIdProvider {

    public static String getSerial(final Context context) {
        DeviceInfo info = DeviceInfoStore.getDeviceInfo(context);
        if (info != null) {
            if (!StringUtils.isEmpty(info.getSerial())) {
                return info.getSerial();
            }
        }

        return "ffffffffffffffffffffffff";
    }

}
