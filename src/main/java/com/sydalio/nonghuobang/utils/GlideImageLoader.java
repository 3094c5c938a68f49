/*
 * Sends every image request through Glide's request builder. The picker-facing displayImage loads
 * local files with a fixed default image. The app-facing loadUrl variants all funnel into
 * loadUrlFull, where -1 for a resource id means none is given, and the Uri and resource methods
 * pass their source straight to Glide, sometimes with a forced size. getInstance creates one
 * shared instance on first use, and the public constructor can also create separate ones.
 */
package com.sydalio.nonghuobang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sydalio.nonghuobang.R;

import java.io.File;

/**
 * Glide-backed loader: the app's ImageLoader, and the image picker's, for which the path is always
 * read as a local file, never as a URL.
 */
public class GlideImageLoader implements ImageLoader, com.lzy.imagepicker.loader.ImageLoader {

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
		// The application context ties the request to the app's lifecycle rather than the
		// activity's; the same default image shows while loading and on failure, and both source
		// and transformed images are kept in the disk cache.
		Glide.with(activity.getApplicationContext())
				.load(Uri.fromFile(new File(path)))
				.error(R.mipmap.default_image)
				.placeholder(R.mipmap.default_image)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(imageView);
	}

	@Override
	public void clearMemoryCache() {

	}

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    static GlideImageLoader instance;

    public GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @Override
    public void loadCircleResource(Context context, ImageView imageView, int resId) {
        Glide.with(context)
                .load(resId)
                .transform(new CircleBorderTransform(context))
                .into(imageView);
    }

    @Override
    public void loadUrlFull(Context context, ImageView imageView, String url,
                            int placeholderId, int errorResId, Object config) {
        DrawableTypeRequest<String> rb = Glide.with(context).load(url);
        // -1 means no placeholder id: a plain gray drawable is shown with no cross-fade, while a
        // real id also adds a cross-fade when the image arrives.
        if (placeholderId == -1) {
            rb.placeholder(new ColorDrawable(Color.GRAY));
        } else {
            rb.placeholder(placeholderId).crossFade();
        }
        // With -1 no error image is set, so a failed load shows no error image.
        if (errorResId != -1) {
            rb.error(errorResId);
        }
        rb.into(imageView);
    }


    @Override
    public void loadUrlWithPlaceholderAndError(Context context, ImageView imageView, String url,
                                               int placeHolderId, int errorResId) {
        loadUrlFull(context, imageView, url, placeHolderId, errorResId, null);
    }

    @Override
    public void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int placeHolderId) {
        // -1 as the error id means no error image is set on failure.
        loadUrlFull(context, imageView, url, placeHolderId, -1, null);
    }

    @Override
    public void loadUrl(Context context, ImageView imageView, String url) {
        // Both ids are -1: gray placeholder and no error image.
        loadUrlFull(context, imageView, url, -1, -1, null);
    }

    @Override
    public void loadUri(Context context, ImageView imageView, Uri picUri) {
        Glide.with(context).load(picUri).into(imageView);
    }

    @Override
    public void loadUriResized(Context context, ImageView imageView, Uri picUri, int width, int height) {
        // override makes Glide decode at the given pixel size instead of sizing to the view.
        Glide.with(context).load(picUri).override(width, height).into(imageView);
    }

    @Override
    public void loadResource(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    @Override
    public void loadResourceResized(Context context, ImageView imageView, int resId, int width, int height) {
        Glide.with(context).load(resId).override(width, height).into(imageView);
    }
}
