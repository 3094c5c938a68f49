/*
 * Reads back the current GL framebuffer on the thread that owns the GL context and signals a
 * waiting thread through a CountDownLatch when done.
 */
package com.pgyersdk.screenshot;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

/** Run on a GL thread: reads the frame's RGBA pixels into the buffer, then releases the latch. */
class GLPixelReader implements Runnable {
    private final int width;
    private final int height;
    private final IntBuffer buffer;
    private final CountDownLatch latch;

    GLPixelReader(int width, int height, IntBuffer buffer, CountDownLatch latch) {
        this.width = width;
        this.height = height;
        this.buffer = buffer;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            // Reads from the lower-left corner, and GL rows run bottom to top, so the first row in
            // the buffer is the bottom of the frame; each int holds one RGBA pixel, so the buffer
            // needs width × height ints.
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        } finally {
            // Counted down in finally, so a failing read still releases the waiting thread instead
            // of leaving it blocked.
            latch.countDown();
        }
    }
}
