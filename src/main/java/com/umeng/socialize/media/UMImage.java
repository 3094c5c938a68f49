/*
 * Represents a share image in one of four source forms, fixed in type by the constructor.
 * getImageData turns any form into encoded bytes on the first call and caches them in data under
 * the object's lock, and asFileImage and getBitmap build on it. The context arguments are not
 * kept. The URL getters return the URL only for the URL form, while the base toUrl returns the
 * stored url, which for a file image is its path.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.image.compress.ImageUtils;
import com.umeng.socialize.utils.FileUtils;

import java.io.File;

/**
 * An image to share, given by URL, local file, bytes or bitmap. Its bytes are read (or fetched)
 * on first use and kept.
 */
public class UMImage extends BaseMediaObject {
    /** Target size when a large image is decoded with sampling. */
    public static final float REQ_WIDTH = 768f;
    public static final float REQ_HEIGHT = 1024f;

    /**
     * Values of type returned by getType; each constructor sets exactly one of them.
     */
    public static final int URL_TYPE = 0;
    public static final int TYPE_FILE = 1;
    public static final int TYPE_BYTES = 2;
    public static final int TYPE_BITMAP = 3;

    /** How a too large image is reduced: SCALE shrinks the pixels, QUALITY lowers the quality. */
    public enum CompressStyle {
        SCALE, QUALITY
    }

    /**
     * Both fields are public and mutable, and compressFormat is read when a bitmap is first
     * encoded, so change it before the first getImageData call.
     */
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final int type;
    private File file;
    private Bitmap bitmap;
    private byte[] data;

    public UMImage(Context context, String url) {
        super(url);
        type = URL_TYPE;
    }

    public UMImage(Context context, File file) {
        // The path becomes url, so toUrl returns it even though getUrl gives null.
        super(file.getPath());
        type = TYPE_FILE;
        this.file = file;
    }

    /**
     * The given bytes become the cache, so getImageData returns them as they are, without
     * re-encoding.
     */
    public UMImage(Context context, byte[] data) {
        type = TYPE_BYTES;
        this.data = data;
    }

    /**
     * url stays null, and the bytes are made from the bitmap only when first asked for.
     */
    public UMImage(Context context, Bitmap bitmap) {
        type = TYPE_BITMAP;
        this.bitmap = bitmap;
    }

    public int getType() {
        return type;
    }

    public boolean isUrl() {
        return type == URL_TYPE;
    }

    public boolean isUrlMedia() {
        return isUrl();
    }

    /** The image's URL; null unless it is a URL image. */
    @Override
    public String getUrl() {
        return isUrl() ? url : null;
    }

    public String getImageUrl() {
        return getUrl();
    }

    public String asUrlImage() {
        return getUrl();
    }

    /** The image's file; null unless it is a file image. */
    public File getLocalFile() {
        return file;
    }

    public File getFile() {
        return file;
    }

    /** The image as a file: its own, or a temp file written from its bytes. */
    public File asFileImage() {
        // A file image returns its own file without a copy. The other forms write a new temp file
        // on every call, because the result is not kept.
        if (file != null) {
            return file;
        }
        byte[] bytes = getImageData();
        // Null bytes give null instead of a file.
        return bytes == null ? null : ImageUtils.saveToTempFile(bytes);
    }

    /** The encoded image: read from the file, fetched from the URL, or compressed from the bitmap. */
    public synchronized byte[] getImageData() {
        // A null result is not cached, so a load that gave null is tried again on the next call.
        // The lock keeps two threads from loading the same image at once.
        if (data == null) {
            if (type == TYPE_FILE) {
                data = FileUtils.readBytes(file);
            } else if (type == URL_TYPE) {
                data = ImageUtils.loadUrlBytes(url);
            } else if (type == TYPE_BITMAP) {
                data = ImageUtils.bitmapToBytes(bitmap, compressFormat);
            }
        }
        return data;
    }

    public byte[] toBytes() {
        return getImageData();
    }

    public Bitmap getBitmap() {
        // A bitmap image returns its own bitmap; the other forms decode the cached bytes on every
        // call.
        return bitmap != null ? bitmap : ImageUtils.decodeBitmap(getImageData());
    }
}
