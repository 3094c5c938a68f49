package com.sydalio.nonghuobang.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sydalio.nonghuobang.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Glide-backed loader for the image picker; the path is always read as a local file, never as a
 * URL.
 */
public class GlideImageLoader implements ImageLoader {

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
		// The application context ties the request to the app rather than to this activity's
		// lifecycle.
		Glide.with(activity.getApplicationContext())
				.load(Uri.fromFile(new File(path)))
				.else__2(R.mipmap.default_image)
				.int__7(R.mipmap.default_image)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(imageView);
	}

	@Override
	public void clearMemoryCache() {

	}
}
