/*
 * Converts between Android Bitmaps and byte arrays: compressToJpeg writes a JPEG into an in-memory
 * stream, and decodeBitmap turns bytes back into a Bitmap, yielding null instead of throwing.
 */
package im.yixin.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * feature: Bitmap编解码
 * 
 */
public final class BitmapCodec {

    private BitmapCodec() {
    }

    /**
     * 编码Bitmap为byte数组
     * 
     * @param bmp Bitmap对象
     * @param recycle 编码完成后是否回收Bitmap所占有的内存
     * @return byte[]
     */
    public static byte[] compressToJpeg(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // Quality 100 keeps the most detail at the largest size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            byte[] bytes = os.toByteArray();
            // Recycling waits until the bytes are copied out, because a recycled Bitmap can no
            // longer be compressed.
            if (recycle)
                bmp.recycle();
            return bytes;
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解码byte数组为Bitmap
     * 
     * @param data 待解码的byte数组
     * @return Bitmap
     */
    public static Bitmap decodeBitmap(byte[] data) {
        Bitmap bmp = null;
        try {
            if (data != null) {
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception e) {
        }
        return bmp;
    }
}
