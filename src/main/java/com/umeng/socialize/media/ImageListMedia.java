/*
 * Keeps a list of image paths and a subtitle, on top of the share parameters that ShareParamsBase
 * holds.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

import java.util.ArrayList;

public class ImageListMedia extends ShareParamsBase {

    public ImageListMedia(ShareContent mShareContent) {
        super(mShareContent);
    }

    private ArrayList<String> imagePaths = new ArrayList<String>();
    private String subtitle;

    /**
     * Returns the list itself, not a copy, so a caller's changes alter this object's paths.
     */
    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Appends every given path after the existing ones and keeps duplicates; a null list makes
     * ArrayList.addAll throw NullPointerException.
     */
    public void addImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths.addAll(imagePaths);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
