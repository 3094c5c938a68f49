/*
 * Holds the raw image bytes an image message carries.
 */
package im.yixin.sdk.api;

/**
 * The image of an image message, as encoded bytes.
 */
public class YXImageMessageData {
    public byte[] imageData;
}
