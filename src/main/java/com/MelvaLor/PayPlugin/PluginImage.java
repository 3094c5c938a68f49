package com.MelvaLor.PayPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class PluginImage {
    Bitmap bitmap;
    int[] pixels;
    Context context;
    private int variant;

    static {
        // The native library loads once, the first time the class is used.
        System.loadLibrary("ucpayplugin");
    }

    public PluginImage(Context context, int variant) {
        super();
        this.bitmap = null;
        this.pixels = null;
        this.context = null;
        this.context = context;
        this.variant = variant;
        try {
            // If the resource is missing or cannot be decoded, the exception is swallowed and
            // bitmap stays null, so the size getters return 0 and getPixels returns null. The copy
            // is ARGB_8888, which uses four bytes per pixel.
            this.bitmap = new BitmapDrawable(PluginImage.class.getClassLoader().getResourceAsStream("res/drawable/mobilepayplugin.bin")).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        }
        catch(Exception e) {
        }
    }

    public int[] getPixels() {
        // Pixels are computed once and cached. Later calls return the same array.
        if(this.pixels == null && this.bitmap != null) {
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            int size = height * this.bitmap.getRowBytes();
            if(this.bitmap != null) {
                this.pixels = new int[size];
                this.bitmap.getPixels(this.pixels, 0, width, 0, 0, width, height);
            }

            // swap the red and blue channels of every pixel
            int i = 0;
            while(i < size) {
                // Swaps the red and blue channels. The mask 0xFF00FF00 keeps alpha and green, so
                // 0x80112233 becomes 0x80332211.
                this.pixels[i] = this.pixels[i] >> 16 & 255 | (this.pixels[i] << 16 & 16711680 | this.pixels[i] & -16711936);
                ++i;
            }
        }

        return this.pixels;
    }

    public int getHeight() {
        int height = this.bitmap != null ? this.bitmap.getHeight() : 0;
        return height;
    }

    public int getWidth() {
        int width = this.bitmap != null ? this.bitmap.getWidth() : 0;
        return width;
    }

    public int getRowBytes() {
        int rowBytes = this.bitmap != null ? this.bitmap.getRowBytes() : 0;
        return rowBytes;
    }
}
