/*
 * Builds and checks image messages for sharing. verifyData requires image bytes and keeps the
 * optional fields within their limits, and Builder copies the fields into a bundle and back so the
 * message can travel with a request.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

/**
 * A message shared to Yixin: title, description, thumbnail and its image data.
 */
public class YXMessage {
    /** Limits in bytes (thumbnail) and characters (title, description). */
    private static final int MAX_THUMB = 64 * 1024;
    /**
     * MAX_THUMB is 65536 bytes; titles and descriptions are counted in Java chars, not bytes.
     */
    private static final int MAX_TITLE = 512;
    private static final int MAX_DESCRIPTION = 1024;

    public String title;
    public String description;
    public byte[] thumbData;
    public YXImageMessageData messageData;

    public YXMessage() {
    }

    public YXMessage(YXImageMessageData messageData) {
        this.messageData = messageData;
    }

    /**
     * True when there is image data and the thumbnail, title and description are within their
     * limits.
     */
    public boolean verifyData() {
        // Empty image bytes count as missing, the same as null.
        if (messageData == null || messageData.imageData == null || messageData.imageData.length == 0) {
            return false;
        }
        // A null thumbnail, title or description passes; a 65536-byte thumbnail passes and a
        // 65537-byte one fails.
        if (thumbData != null && thumbData.length > MAX_THUMB) {
            return false;
        }
        if (title != null && title.length() > MAX_TITLE) {
            return false;
        }
        return description == null || description.length() <= MAX_DESCRIPTION;
    }

    /**
     * Writes a message into a flat bundle and reads it back. Its keys start with _yxmessage_ so
     * they don't clash with the request's _yxapi_ keys.
     */
    public static class Builder {
        public static Bundle toBundle(YXMessage message) {
            Bundle bundle = new Bundle();
            // A null message gives an empty bundle; null fields are still put under their keys, as
            // null values.
            if (message != null) {
                bundle.putString("_yxmessage_title", message.title);
                bundle.putString("_yxmessage_description", message.description);
                bundle.putByteArray("_yxmessage_thumbdata", message.thumbData);
                if (message.messageData != null) {
                    bundle.putByteArray("_yxmessage_imagedata", message.messageData.imageData);
                }
            }
            return bundle;
        }

        /** A bundle without a message gives a message without data, which verifyData rejects. */
        public static YXMessage fromBundle(Bundle bundle) {
            YXMessage message = new YXMessage();
            message.title = bundle.getString("_yxmessage_title");
            message.description = bundle.getString("_yxmessage_description");
            message.thumbData = bundle.getByteArray("_yxmessage_thumbdata");
            // Checks the key rather than the value, so a key put with null still creates
            // messageData, holding null image bytes.
            if (bundle.containsKey("_yxmessage_imagedata")) {
                message.messageData = new YXImageMessageData();
                message.messageData.imageData = bundle.getByteArray("_yxmessage_imagedata");
            }
            return message;
        }
    }
}
