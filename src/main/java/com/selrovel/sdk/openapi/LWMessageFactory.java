/*
 * Static builders that store each argument as given, null included, with no checks.
 * createTextMessage sets content and messageType. createCardMessage starts from a text message and
 * adds title, message, link, thumbnail and scene. createMediaMessage starts from a card with no
 * bitmap and adds contentType, description, source URL, version and source. Photo messages are a
 * separate LWPhotoMessage type, filled directly.
 */
package com.selrovel.sdk.openapi;

import android.graphics.Bitmap;

import com.selrovel.sdk.message.LWMediaMessage;
import com.selrovel.sdk.message.LWPhotoMessage;

/**
 * Builds selrovel (Laiwang) messages; messageType is "SMS" (chat) or "DYNAMIC2" (timeline).
 */
public final class LWMessageFactory {

    /**
     * Not instantiable; every builder is static.
     */
    private LWMessageFactory() {
    }

    /** A text message. */
    public static LWMediaMessage createTextMessage(String content, String messageType) {
        LWMediaMessage m = new LWMediaMessage();
        m.content = content;
        m.messageType = messageType;
        return m;
    }

    /** A music (contentType 3) or video (4) message. */
    public static LWMediaMessage createMediaMessage(String title, String content, String message, int contentType, String picUrl,
            String description, String thumbUrl, String text, String linkUrl, String sourceUrl,
            String sceneId, double version, String source, String messageType) {
        // The card is built with a null bitmap, so a media message's thumbnail can come only from
        // picUrl or thumbUrl.
        LWMediaMessage m = createCardMessage(title, content, message, linkUrl, null, picUrl, thumbUrl, sceneId, messageType);
        m.contentType = contentType;
        // text repeats the content the card already carries
        m.description = description;
        m.sourceUrl = sourceUrl;
        m.version = version;
        m.source = source;
        return m;
    }

    /** A link card with a thumbnail (by bitmap, or by picture and thumbnail URL). */
    public static LWMediaMessage createCardMessage(String title, String content, String message, String linkUrl, Bitmap thumbnail,
            String picUrl, String thumbUrl, String sceneId, String messageType) {
        // Building on the text message sets content and messageType the same way as for plain
        // text.
        LWMediaMessage m = createTextMessage(content, messageType);
        m.title = title;
        m.message = message;
        m.linkUrl = linkUrl;
        m.thumbnail = thumbnail;
        m.picUrl = picUrl;
        m.thumbUrl = thumbUrl;
        m.sceneId = sceneId;
        return m;
    }

    /** A photo message by URL or local path. */
    public static LWPhotoMessage createPhotoMessage(String kind, String picUrl, String imagePath, String messageType) {
        LWPhotoMessage m = new LWPhotoMessage();
        m.kind = kind;
        m.picUrl = picUrl;
        m.imagePath = imagePath;
        m.messageType = messageType;
        return m;
    }
}
