/*
 * Declares the image-loading operations the app calls. They are grouped by source (Uri, drawable
 * resource id, URL), with variants for target size, circular display, placeholder and error
 * images. ImageLoaders returns the implementation callers use.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 统一的图片加载器
 */
public interface ImageLoader {

    void loadUri(Context context, ImageView imageView, Uri picUrl);

    /**
     * Width and height give the target size requested for the loaded image. The other parameters
     * are the same as in loadUri.
     */
    void loadUriResized(Context context, ImageView imageView, Uri picUrl, int width, int height);

    void loadResource(Context context, ImageView imageView, int resId);

    void loadResourceResized(Context context, ImageView imageView, int resId, int width, int height);

    void loadUrl(Context context, ImageView imageView, String url);

    void loadCircleResource(Context context, ImageView imageView, int resId);

    void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int placeHolderId);

    void loadUrlWithPlaceholderAndError(Context context, ImageView imageView, String url, int placeholderId, int errorResId);

    /**
     * 加载图片
     * @param url   加载资源的url
     * @param placeholderId 占位符，-1 时使用灰色占位
     * @param errorResId    错误时显示，-1 时不设置
     * @param config    保留参数
     */
    void loadUrlFull(Context context, ImageView imageView, String url,
                     int placeholderId, int errorResId, Object config);

}
