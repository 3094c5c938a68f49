/*
 * Adds the stream address and the low-band addresses to the base fields.
 */
package com.umeng.socialize.media;

/**
 * Music to share: the page of the music (its url), the stream (data url, the page if unset)
 * and the low-band variants.
 */
public class MusicMedia extends BaseMediaObject {
    private String dataUrl;
    private String lowBandUrl;
    private String lowBandDataUrl;

    public MusicMedia(String url) {
        super(url);
    }

    public String getMusicUrl() {
        return url;
    }

    public String getMusicDataUrl() {
        // Example: if no data url is set, a music whose page is P also streams from P.
        return dataUrl != null ? dataUrl : url;
    }

    public void setMusicDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getLowBandUrl() {
        return lowBandUrl;
    }

    public void setLowBandUrl(String lowBandUrl) {
        this.lowBandUrl = lowBandUrl;
    }

    public String getLowBandDataUrl() {
        return lowBandDataUrl;
    }

    public void setLowBandDataUrl(String lowBandDataUrl) {
        this.lowBandDataUrl = lowBandDataUrl;
    }
}
