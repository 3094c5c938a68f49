package com.MelvaLor.PayPlugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J121: the plugin image (a 2x1 test bitmap) gives its size and red/blue-swapped pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.MelvaLor.PayPlugin") // Robolectric then skips System.loadLibrary
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginImageTest {

    @Test
    public void pixelsComeWithRedAndBlueSwapped() {
        PluginImage image = new PluginImage(RuntimeEnvironment.getApplication(), 0);
        assertEquals(2, image.getWidth());
        assertEquals(1, image.getHeight());
        assertEquals(8, image.getRowBytes());
        int[] pixels = image.getPixels();
        assertEquals(0xFF332211, pixels[0]);
        assertEquals(0xFFFF0000, pixels[1]);
    }
}
