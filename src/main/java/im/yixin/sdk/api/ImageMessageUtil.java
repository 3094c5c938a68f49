/*
 * Builds an image message from a Bitmap. The full image is JPEG-encoded at quality 85 as the
 * payload, and a 150x150 scaled copy becomes the thumbnail. The byte stream is closed on every
 * path.
 */
package im.yixin.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageMessageUtil {
    public static YXMessage createImageMessage(Bitmap inBitmap, String title, String desc) {
        ByteArrayOutputStream stream = null;
        try {
            YXImageMessageData data = new YXImageMessageData();
            stream = new ByteArrayOutputStream();
            inBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            data.imageData = stream.toByteArray();
            YXMessage yXMessage = new YXMessage(data);
            yXMessage.title = title;
            yXMessage.description = desc;
            // thumbnail is a 150x150 scaled copy of the image
            Bitmap thumb = Bitmap.createScaledBitmap(inBitmap, 150, 150, true);
            // The flag tells the codec whether the thumbnail is a separate bitmap, since
            // createScaledBitmap can return the input itself when it is already 150x150.
            yXMessage.thumbData = im.yixin.sdk.util.BitmapCodec.compressToJpeg(thumb, thumb != inBitmap);
            return yXMessage;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
