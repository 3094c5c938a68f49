/*
 * Runs in Robolectric's application context and checks one value across three stores: the serial
 * from DeviceIdProvider, SerialStore's raw text (which ends in a newline), and DeviceInfoStore's
 * copy. The cipher round trip uses two separate TokenCipher instances, so decrypting needs no
 * state kept in the instance that encrypted.
 */
package com.velraria.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device serial is made once, persisted, and read back; TokenCipher encrypts it and decrypts it back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void serialIsPersistedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        String serial = DeviceIdProvider.getSerial(context);
        assertTrue(serial, serial.matches("[A-Z]{24}"));
        assertEquals(serial + "\n", SerialStore.getInstance(context).readSerial());
        assertEquals(serial, DeviceInfoStore.getDeviceInfo(context).getSerial());
        String sealed = new TokenCipher().encryptString(serial);
        assertEquals(serial, new TokenCipher().decryptString(sealed));
        assertTrue(sealed, sealed.matches("[0-9A-F]{64}"));
    }
}
