/*
 * Drives the static HttpDns store through init, add, update and the enabled flag, checking what
 * getRecords returns and in what order.
 */
package com.alibaba.sdk.android.httpdns.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Host records are stored after init and shown only while HttpDns is enabled. */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsTest {

    @Test
    public void recordsAreStoredUpdatedAndShownWhileEnabled() {
        HttpDns.init(RuntimeEnvironment.getApplication());
        HttpDns.addRecord(new HostRecord("a.example", "10.0.0.1"));
        HttpDns.addRecord(new HostRecord("b.example", "10.0.0.2"));
        // Updating an existing host replaces its IP in place, so a.example stays first. While
        // disabled, getRecords is empty, and enabling again shows both records without adding them
        // again.
        HttpDns.updateRecord(new HostRecord("a.example", "10.0.0.9"));
        HttpDns.setEnabled(false);
        assertTrue(HttpDns.getRecords().isEmpty());
        HttpDns.setEnabled(true);
        List<HostRecord> records = HttpDns.getRecords();
        assertEquals(2, records.size());
        assertEquals("10.0.0.9", records.get(0).ip);
        assertEquals("b.example", records.get(1).hostName);
    }
}
