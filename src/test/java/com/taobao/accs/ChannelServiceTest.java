/*
 * Robolectric checks of two behaviours. First, starting the kernel service while a ChannelService
 * exists puts the channel into the foreground under notification id 9371, and the kernel then
 * leaves the foreground and stops itself. Second, saveBlackList writes its bytes unchanged to
 * accs_election/black_list under the app's files folder.
 */
package com.taobao.accs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.taobao.accs.storage.ElectionServiceUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kernel service brings ChannelService to the foreground and stops; the black list is saved. */
@RunWith(RobolectricTestRunner.class)
public class ChannelServiceTest {

    @Test
    public void kernelStartPutsChannelInForegroundThenStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets an icon on the test app's package info before either service is created, so a
        // notification the services build has an icon to use.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.icon = android.R.drawable.ic_dialog_info;
        // The channel is created first so that it already exists when the kernel starts.
        ChannelService channel = Robolectric.buildService(ChannelService.class).create().get();
        ChannelService.KernelService kernel = Robolectric.buildService(ChannelService.KernelService.class).create().startCommand(0, 1).get();
        assertEquals(9371, shadowOf(channel).getLastForegroundNotificationId());
        assertTrue(shadowOf(kernel).isForegroundStopped());
        assertTrue(shadowOf(kernel).isStoppedBySelf());
    }

    @Test
    public void blackListIsWrittenUnderTheFilesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ElectionServiceUtil.saveBlackList(app, new byte[]{1, 2, 3});
        File file = new File(app.getFilesDir(), "accs_election/black_list");
        // Polls up to 100 times at 50 ms each, about 5 s, until all 3 bytes are present. This
        // allows for the write finishing after saveBlackList returns.
        for (int i = 0; i < 100 && file.length() < 3; i++) Thread.sleep(50);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }
}
