/*
 * Groups fixed message texts by area: share parameters, images, media, file IO, storage and image
 * processing. Callers pass them to UmengLog or keep them as errors, so changing a text changes
 * what those paths show or log.
 */
package com.umeng.socialize.utils;

/**
 * The share SDK's message texts: errors put into share parameters and log lines.
 */
public class LogMessages {

    /** "type is not supported", or "type is supported" when supported is true. */
    public static String formatError(boolean supported, String type) {
        // formatError(false, "video") gives "share type video is not supported by this platform",
        // and formatError(true, "video") gives "share type video is supported".
        return "share type " + type + (supported ? " is supported" : " is not supported by this platform");
    }

    /**
     * Texts for cases where a share goes on with a default text or image, or without a thumbnail.
     */
    public static class Share {
        public static final String EMPTY_TEXT = "share text is empty, a default text is used";
        public static final String NULL_THUMB = "no thumbnail image set";
        public static final String NO_LINK_IMAGE = "link has no image, a default image is used";
    }

    public static class Image {
        public static final String INVALID_IMAGE = "image has no local file or url";
    }

    public static class Media {
        public static final String EMPTY_TARGET_URL = "target url is empty";
        public static final String UNSUPPORTED_MEDIA = "share type or media not supported";
    }

    /**
     * FileUtils.readBytes logs READ_FAILED together with the exception when a file can't be read.
     */
    public static class FileIo {
        public static final String READ_FAILED = "reading the file failed";
        public static final String CLOSE_FAILED = "closing the stream failed";
        public static final String FORMAT_DETECT_FAILED = "detecting the image format failed";
    }

    public static class Storage {
        public static final String NO_EXTERNAL_STORAGE = "no external storage, using the internal cache";
    }

    /**
     * Image processing texts; ERROR_CLOSE has the same wording as FileIo.CLOSE_FAILED.
     */
    public static class ImageMessages {
        public static final String ERROR_COMPRESS = "compressing the bitmap failed";
        public static final String ERROR_CLOSE = "closing the stream failed";
        public static final String ERROR_TEMP_FILE = "writing the temp file failed";
        public static final String ERROR_WRITE = "writing the image file failed";
        public static final String ERROR_RESOURCE = "decoding the image resource failed";
        public static final String ERROR_RECOMPRESS = "recompressing the image failed";
        public static final String ERROR_EMPTY = "compressed image is empty";
        public static final String ERROR_FILE_SIZE = "reading the image file size failed";
    }
}
