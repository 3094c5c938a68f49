/*
 * Adds two link strings, set after construction, to the base fields. Both stay null until set, and
 * url comes only from the constructor. ShareParamsBase compresses its thumbnail, from setThumb, as
 * the preview image.
 */
package com.umeng.socialize.media;

/**
 * A WeChat mini program to share: the fallback web page (url), the program's user name (link
 * url) and its page path (link title).
 */
public class WebpageMediaObject extends BaseMediaObject {
    private String linkUrl;
    private String linkTitle;

    public WebpageMediaObject(String url) {
        super(url);
    }

    /**
     * Returns the fallback page passed to the constructor.
     */
    public String getWebpageUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }
}
