/*
 * Adds a low-band address to a video's main address.
 */
package com.umeng.socialize.media;

/**
 * A video to share: its address and a low-band variant.
 */
public class ShareMediaInfo extends BaseMediaObject {
    private String lowBandUrl;

    public ShareMediaInfo(String url) {
        super(url);
    }

    /**
     * Returns the url passed to the constructor.
     */
    public String getVideoUrl() {
        return url;
    }

    public String getVideoLowBandUrl() {
        return lowBandUrl;
    }

    public void setVideoLowBandUrl(String lowBandUrl) {
        this.lowBandUrl = lowBandUrl;
    }
}
