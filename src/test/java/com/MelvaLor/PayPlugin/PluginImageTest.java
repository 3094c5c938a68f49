/*
 * Builds a PluginImage with real native graphics, passing 0 as the second argument, and checks its
 * dimensions and pixel values.
 */
package com.MelvaLor.PayPlugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The plugin image shipped with the app (a solid 4x4 placeholder) gives its size and red/blue-swapped pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.MelvaLor.PayPlugin") // Robolectric then skips System.loadLibrary
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginImageTest {

    @Test
    public void pixelsComeWithRedAndBlueSwapped() {
        PluginImage image = new PluginImage(RuntimeEnvironment.getApplication(), 0);
        assertEquals(4, image.getWidth());
        assertEquals(4, image.getHeight());
        // Four bytes per pixel across a 4-pixel row give 16 row bytes. The first and last pixels
        // match because the image is one solid colour.
        assertEquals(16, image.getRowBytes());
        int[] pixels = image.getPixels();
        assertEquals(0xFFCC6633, pixels[0]);
        assertEquals(0xFFCC6633, pixels[15]);
    }
}
