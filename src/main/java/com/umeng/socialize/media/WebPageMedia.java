/*
 * Shares a web page whose url serves as both the page and the share target.
 */
package com.umeng.socialize.media;

/**
 * A web page to share: its address is both the page and the share target.
 */
public class WebPageMedia extends BaseMediaObject {
    public WebPageMedia(String url) {
        super(url);
    }

    public String getWebpageUrl() {
        return url;
    }

    /**
     * Because this override ignores the field, setTargetUrl has no effect on what is returned.
     */
    @Override
    public String getTargetUrl() {
        return url;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
