/*
 * Builds and caches one DeviceInfo per process. It combines a serial read from SerialStore with
 * telephony ids from DeviceIds and seals the result with an Adler-32 checksum. getDeviceInfo is
 * the entry point and is synchronized on the class. It reuses the cache once it is set, and the
 * serial read is further serialized on LOCK.
 */
package com.velraria.identity;

import android.content.Context;

import com.velraria.common.DeviceIds;
import com.velraria.common.StringUtils;

import java.util.zip.Adler32;

public class DeviceInfoStore {

    final static byte VERSION = 1;

    static String SALT = "d6fc3a4a06adbde89223bvef" +
            "edc24fecde188aaa9161";

    private static DeviceInfo cached = null;
    final static Object LOCK = new Object();

    /**
     * Formats serial, imei, timestamp, subscriber id and device id with no separators. A null
     * field prints as "null". The Adler-32 value is an unsigned 32-bit number held in a long, and
     * null input gives 0.
     */
    static long computeChecksum(DeviceInfo devInfo) {
        if (devInfo != null) {
            String srcData = String.format("%s%s%s%s%s",
                    devInfo.getSerial(),
                    devInfo.getImei(),
                    devInfo.getTimestamp(),
                    devInfo.getSubscriberId(),
                    devInfo.getDeviceId());
            if (!StringUtils.isEmpty(srcData)) {
                Adler32 checksum = new Adler32();
                checksum.reset();
                checksum.update(srcData.getBytes());
                return checksum.getValue();
            }
        }

        return 0;
    }

    /**
     * Returns null when there is no context or no serial. The caller does not cache that null, so
     * the build is retried on the next request.
     */
    private static DeviceInfo buildDeviceInfo(final Context context) {

        if (context == null) {
            return null;
        }

        DeviceInfo devInfo = new DeviceInfo();

        synchronized (LOCK) {
            String serial = SerialStore.getInstance(context).readSerial();
            if (StringUtils.isEmpty(serial)) {
                return null;
            } else if (serial.endsWith("\n")) {
                serial = serial.substring(0, serial.length() - 1);
            }

            DeviceInfo info = new DeviceInfo();

            long timestamp = System.currentTimeMillis();
            String deviceId = DeviceIds.getDeviceId(context);
            String subscriberId = DeviceIds.getSubscriberId(context);

            // The imei and device id fields get the same value, which may be a random fallback id.
            info.setImei(deviceId);
            info.setDeviceId(deviceId);
            info.setTimestamp(timestamp);
            info.setSubscriberId(subscriberId);
            info.setSerial(serial);
            // The checksum must be computed last, after every field it covers has been set.
            info.setChecksum(computeChecksum(info));

            return info;

        }
    }

    public synchronized static DeviceInfo getDeviceInfo(final Context context) {
        if (cached != null) {
            return cached;
        } else if (context != null) {
            DeviceInfo info = buildDeviceInfo(context);
            // A failed build stores null here, which leaves the cache empty.
            cached = info;

            return info;
        } else {
            return null;
        }
    }
}
