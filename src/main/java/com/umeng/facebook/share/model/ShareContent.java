package com.umeng.facebook.share.model;

/**
 * Base of the Facebook share contents (photo, video, link).
 */
public abstract class ShareContent {
}
