/*
 * Holds the fields every shared media has and implements toUrl by returning url. Subclasses set
 * url through the one-argument constructor and read the protected fields directly. Some override
 * getters, as UMImage does with getUrl and WebPageMedia with getTargetUrl. toUrl always returns
 * the stored field, so it can differ from an overridden getUrl.
 */
package com.umeng.socialize.media;

/**
 * Common fields of a shared media: its address, title, description, text, target address and a
 * thumbnail image.
 */
public abstract class BaseMediaObject implements UMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected String text;
    protected String targetUrl;
    /**
     * Returned by getImage; ShareParamsBase.compressThumbnail uses it and falls back to the media
     * itself when that media is a UMImage.
     */
    protected UMImage thumb;

    /**
     * Leaves url null, as the byte and bitmap forms of UMImage do.
     */
    public BaseMediaObject() {
    }

    public BaseMediaObject(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** The thumbnail, null if none was set. */
    public UMImage getImage() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
