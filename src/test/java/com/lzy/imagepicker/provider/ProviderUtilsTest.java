/*
 * Checks that ProviderUtils.getAuthority appends ".provider" to the package name of the
 * Robolectric application, so the expected literal must change whenever that package changes.
 */
package com.lzy.imagepicker.provider;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image picker's FileProvider authority follows the running app's package. */
@RunWith(RobolectricTestRunner.class)
public class ProviderUtilsTest {

    @Test
    public void authorityIsPackageDotProvider() {
        assertEquals("com.sydalio.nonghuobang.provider",
                ProviderUtils.getAuthority(RuntimeEnvironment.getApplication()));
    }
}
