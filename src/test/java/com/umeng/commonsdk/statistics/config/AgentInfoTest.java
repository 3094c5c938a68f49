/*
 * Tests for the statistics agent. They cover how AgentInfo turns a header string into its ut and
 * device strings, and that the device id providers give stable values. They also check that ULog
 * writes only while its static enabled flag is set and splits long debug messages across several
 * entries.
 */
package com.umeng.commonsdk.statistics.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.umeng.commonsdk.statistics.identity.DeviceIdentity;
import com.umeng.commonsdk.statistics.identity.Idmd5Provider;
import com.umeng.commonsdk.statistics.identity.Umtt4Provider;
import com.umeng.commonsdk.statistics.support.DigestUtil;
import com.umeng.commonsdk.statistics.support.ULog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The stats agent header, device ids and the stats log. */
@RunWith(RobolectricTestRunner.class)
public class AgentInfoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void headerGivesUtAndDeviceInfo() {
        AgentInfo info = AgentInfo.getInstance(ctx);
        // The header mixes empty segments and doubled '=' signs, and the asserts below pin the
        // exact strings parsed from it.
        info.parseHeader("ab=1&=cd=2&&ef==gh_tail");
        assertEquals("ut/abcd", info.getUtInfo());
        // Only the prefix is checked because the device info continues past the model; the message
        // shows the whole string on failure.
        assertTrue(info.getDeviceInfo(), info.getDeviceInfo().startsWith("ab=1 cd=2 ef/gh/Android/" + Build.DISPLAY + "/" + Build.MODEL + "/"));
    }

    @Test
    public void idProviders() {
        String idmd5 = new Idmd5Provider(ctx).fetchValue();
        // The provider must return exactly the value of DigestUtil.getIdmd5, 32 characters long.
        assertEquals(32, idmd5.length());
        assertEquals(DigestUtil.getIdmd5(ctx), idmd5);
        assertEquals("identity is stable", DeviceIdentity.getIdentity(ctx), DeviceIdentity.getIdentity(ctx));
        // the module that knows umtt4 is not present
        assertNull(new Umtt4Provider(ctx).fetchValue());
        // A null context gives null preferences instead of throwing.
        assertNull(ConfigPrefs.getDefaultPreferences(null));
    }

    @Test
    public void logIsGatedAndChunked() {
        ULog.enabled = false;
        ULog.info("hidden %d", 1);
        ULog.enabled = true;
        ULog.info("shown %d", 2);
        // 4500 characters come out as three debug entries, the last holding the 500 left over;
        // with "shown 2" that makes the 4 entries counted below.
        ULog.debugMessage(new String(new char[4500]).replace('\0', 'x'));
        // enabled is static, so it is reset for the tests that follow.
        ULog.enabled = false;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ULog");
        assertEquals(4, logs.size());
        assertEquals("shown 2", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(3).type);
        assertEquals(500, logs.get(3).msg.length());
    }
}
