/*
 * Supplies telephony-based device and subscriber identifiers and falls back to a random 16-byte id
 * encoded as Base64. Each getter catches every failure and replaces a null or empty result with a
 * freshly generated id. A fallback value is therefore new on every call and is not stable across
 * calls.
 */
package com.velraria.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Random;

public class DeviceIds {

    /**
     * Packs four big-endian ints into 16 bytes: epoch seconds, the low 32 bits of nanoTime, and
     * two random ints. Flag 2 is Base64.NO_WRAP, so the result is a 24-character string with "=="
     * padding and no newline.
     */
    public static final String generateRandomId() {

        int time = (int) (System.currentTimeMillis() / 1000);
        int n = (int) System.nanoTime();

        int n2 = new Random().nextInt();
        int n3 = new Random().nextInt();

        byte[] b = new byte[16];

        byte[] b1 = IntBytes.toBytes(time);
        byte[] b2 = IntBytes.toBytes(n);
        byte[] b3 = IntBytes.toBytes(n2);
        byte[] b4 = IntBytes.toBytes(n3);

        System.arraycopy(b1,0,b,0,4);
        System.arraycopy(b2,0,b,4,4);
        System.arraycopy(b3,0,b,8,4);
        System.arraycopy(b4,0,b,12,4);

        return Base64Compat.encodeToString(b, 2);
    }

    /**
     * Returns the TelephonyManager device id when there is one. A null context, a missing service,
     * an exception or an empty value all fall back to generateRandomId.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
        }

        if (StringUtils.isEmpty(deviceId)) {
            deviceId = generateRandomId();
        }

        return deviceId;
    }

    /**
     * Same fallback rules as getDeviceId, applied to the subscriber id.
     */
    public static String getSubscriberId(Context context) {
        String subscriberId = null;
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                if (tm != null) {
                    subscriberId = tm.getSubscriberId();
                }
            }
        } catch (Exception e) {
        }

        if (StringUtils.isEmpty(subscriberId)) {
            subscriberId = generateRandomId();
        }

        return subscriberId;
    }


}
