/*
 * Blurs a bitmap in two separable passes of one shared routine. blur first reads rows of pix into
 * tmp, then reads columns of tmp back into pix, which is written to the bitmap.
 */
package com.sydalio.nonghuobang.utils;

import android.graphics.Bitmap;

/**
 * Stack blur: each pixel becomes the mean of its neighbours within radius, weighted by a
 * triangle (radius + 1 at the centre, down to 1 at the edge), first along rows, then columns.
 */
public class StackBlur {

    /**
     * Blurs sentBitmap, in place when canReuseInBitmap (and the bitmap is mutable), else a copy.
     * Returns null when radius is below 1.
     */
    public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            // A radius below 1 returns null, not the input bitmap.
            return null;
        }
        // copy makes a mutable ARGB_8888 bitmap, which setPixels needs.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blur(pix, tmp, w, h, radius, 1, w);
        // Swapping len and lines and using step w walks columns: each line starts at x = line and
        // moves down one row per step.
        blur(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One pass over lines of length len; step moves along a line, lineStep to the next line.
     */
    private static void blur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                long a = 0, r = 0, g = 0, b = 0, sum = 0;
                for (int k = -radius; k <= radius; k++) {
                    // Indices outside the line are clamped, so the border pixels repeat past the
                    // edge.
                    int p = in[base + Math.min(len - 1, Math.max(0, i + k)) * step];
                    // For radius 2 the weights are 1, 2, 3, 2, 1, summing to 9; each pixel costs
                    // 2·radius + 1 reads per pass.
                    int weight = radius + 1 - Math.abs(k);
                    // >>> keeps alpha from sign-extending; the channel sums are long.
                    a += ((p >>> 24) & 0xff) * weight;
                    r += ((p >> 16) & 0xff) * weight;
                    g += ((p >> 8) & 0xff) * weight;
                    b += (p & 0xff) * weight;
                    sum += weight;
                }
                // Integer division truncates each channel's average.
                out[base + i * step] = (int) (a / sum) << 24 | (int) (r / sum) << 16 | (int) (g / sum) << 8 | (int) (b / sum);
            }
        }
    }
}
