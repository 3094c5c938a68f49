/*
 * Tests of when statistics may be sent. SendPolicy reads "latent" and "latent_hours" from the
 * config preferences and compares the ConfigTimer with the last send time kept by SendTimeRecorder
 * to decide whether a delayed send is pending. DefconPolicy turns a level into a minimum interval
 * since the last send, and the PolicyTypes classes add clamped delays, daily limits and a
 * Wi-Fi-only rule. The last send time is shared preference state, so each test sets it before
 * asking a policy.
 */
package com.umeng.commonsdk.statistics.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.commonsdk.framework.SendTimeRecorder;
import com.umeng.commonsdk.statistics.config.ConfigPrefs;
import com.umeng.commonsdk.statistics.config.ConfigTimer;
import com.umeng.commonsdk.statistics.identity.DeviceIdentity;
import com.umeng.commonsdk.statistics.support.ChecksumUtil;
import com.umeng.commonsdk.statistics.support.PolicyTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** When stats may be sent (SendPolicy latency, DefconPolicy, PolicyTypes). */
@RunWith(RobolectricTestRunner.class)
public class SendPolicyTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000L;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void latentDelayAfterLongSilence() {
        // Both values are stored as strings: a 5 minute window, and 48 hours of silence before
        // latency applies.
        ConfigPrefs.getDefaultPreferences(ctx).edit().putString("latent", "5").putString("latent_hours", "48").commit();
        // The timer starts 49 hours in the past, one hour beyond the 48 hour limit.
        ConfigTimer timer = new ConfigTimer(System.currentTimeMillis() - 49 * HOUR);
        SendPolicy policy = SendPolicy.getInstance(ctx, timer);
        // no send recorded yet: restricted, no delay
        assertFalse(policy.refresh());

        // Once a send is recorded, refresh arms a pending delayed send.
        SendTimeRecorder.setLastSendTime(ctx, System.currentTimeMillis());
        assertTrue(policy.refresh());
        assertTrue(policy.isPending());
        long delay = policy.getSendDelay();
        // The delay comes from checksum(5, identity): a fixed value for one device that falls
        // inside the 5 minute window, 0 to 299999 ms.
        assertEquals(ChecksumUtil.checksum(5, DeviceIdentity.getIdentity(ctx)), delay);
        assertTrue(delay >= 0 && delay < 5 * 60000);
        // While a delay is pending, refresh does not arm it again.
        assertFalse("already pending", policy.refresh());

        policy.clearPending();
        // A running timer counts as a send in progress, which blocks latency.
        timer.start();
        assertFalse("send running", policy.refresh());
        timer.stop();
        // After the timer stops, the send just made is recent, so no delay is armed.
        assertFalse("just sent", policy.refresh());
    }

    @Test
    public void defconIntervalGatesSends() {
        // The shared context is set before the policy and SendTimeRecorder are used.
        ContextHolder.setAppContext(ctx);
        ConfigPrefs.getDefaultPreferences(ctx).edit().putString("defcon", "1").commit();
        DefconPolicy defcon = DefconPolicy.getInstance(ctx);
        // Level 1 means 4 hours between sends; level 2, set below, needs 8.
        assertEquals(4 * HOUR, defcon.getIntervalMs());
        PolicyTypes.CombinedPolicy combined = new PolicyTypes.CombinedPolicy(null, defcon);
        SendTimeRecorder.setLastSendTime(ctx, System.currentTimeMillis() - 5 * HOUR);
        // The last send was 5 hours ago, past the 4 hour interval.
        assertTrue(combined.isReady());
        assertTrue(combined.allowSend(false));
        defcon.setLevel(2);
        assertFalse("8 h not passed", combined.allowSend(false));
        defcon.setLevel(7);
        // Level 7 is out of range and leaves the level at 2.
        assertEquals("out of range ignored", 2, defcon.getLevel());
        defcon.setLevel(0);
        // Level 0 makes the combined policy not ready.
        assertFalse(combined.isReady());
    }

    @Test
    public void policyRules() {
        ContextHolder.setAppContext(ctx);
        SendTimeRecorder.setLastSendTime(ctx, System.currentTimeMillis());
        // out of 90 s..24 h falls back to 90 s
        assertEquals(90000, new PolicyTypes.ClampedDelayPolicy(null, 25 * HOUR).getDelay());
        PolicyTypes.ClampedDelayPolicy delayed = new PolicyTypes.ClampedDelayPolicy(null, HOUR);
        // One hour has not passed since the send just recorded, so only a forced send (true) is
        // allowed.
        assertFalse(delayed.allowSend(false));
        assertTrue(delayed.allowSend(true));
        // A daily policy refuses a second send right after one.
        assertFalse(new PolicyTypes.DailyPolicy(null).allowSend(false));

        // Allows sends only on Wi-Fi: on a mobile network it refuses even when the argument is
        // true.
        PolicyTypes.ContextPolicy wifiOnly = new PolicyTypes.ContextPolicy(ctx);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(wifiOnly.allowSend(true));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(wifiOnly.allowSend(false));
    }
}
