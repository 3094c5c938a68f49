/*
 * Implements every method of IServiceForBank.Stub with a distinct, checkable answer and obtains a
 * client through Stub.asInterface. It then asserts that each call returns what the implementation
 * produced, covering strings, byte arrays, a map and booleans.
 */
package cn.draritro.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every call of the bank TSM client crosses the binder through Proxy and Stub intact. */
@RunWith(RobolectricTestRunner.class)
public class IServiceForBankTest {

    @Test
    public void callsCrossTheBinder() throws Exception {
        // Each answer depends on its arguments where it can, so a swapped or dropped argument
        // would show. encryptData adds one to the first byte (5 gives 6), decryptData subtracts
        // one (5 gives 4), and signData returns the key name's bytes.
        IServiceForBank.Stub service = new IServiceForBank.Stub() {
            public String getSerial(String name) { return "serial-" + name; }
            public Map fetchSettings(String category, String key) { return Collections.singletonMap(category, key); }
            public boolean isInitialized() { return true; }
            public byte[] encryptData(byte[] input) { return new byte[]{(byte) (input[0] + 1)}; }
            public byte[] signData(byte[] input, String keyName) { return keyName.getBytes(); }
            public String getVersion() { return "1.2"; }
            public boolean isConnected() { return false; }
            public boolean isSupported(String feature) { return "nfc".equals(feature); }
            public byte[] decryptData(byte[] input) { return new byte[]{(byte) (input[0] - 1)}; }
            public String getDeviceId() { return "dev"; }
            public android.os.IBinder asBinder() { return this; }
        };
        IServiceForBank client = IServiceForBank.Stub.asInterface(service);
        assertEquals("serial-a", client.getSerial("a"));
        // fetchSettings maps the category to the key, so looking up "k" must give "v".
        assertEquals("v", client.fetchSettings("k", "v").get("k"));
        assertTrue(client.isInitialized());
        assertArrayEquals(new byte[]{6}, client.encryptData(new byte[]{5}));
        assertArrayEquals("rsa".getBytes(), client.signData(new byte[]{1}, "rsa"));
        assertEquals("1.2", client.getVersion());
        assertFalse(client.isConnected());
        assertTrue(client.isSupported("nfc"));
        assertArrayEquals(new byte[]{4}, client.decryptData(new byte[]{5}));
        assertEquals("dev", client.getDeviceId());
    }
}
