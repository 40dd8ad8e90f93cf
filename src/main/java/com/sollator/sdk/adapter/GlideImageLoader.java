/*
 * Implements the image picker's ImageLoader by having Glide load a local file path into an
 * ImageView, center-cropped at high priority, with R.drawable.default_image shown while loading
 * and on failure.
 */
package com.sollator.sdk.adapter;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollator.sdk.R;
import com.sollator.sdk.widget.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

		// Disk caching is turned off, so Glide decodes the file again each time it is not already
		// held in memory.
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image)
				.priority(Priority.HIGH)
				.diskCacheStrategy(DiskCacheStrategy.NONE);
		// Because the path is wrapped with Uri.fromFile, it must be a filesystem path rather than
		// a web address.
		Glide.with(activity)
				.load(Uri.fromFile(new File(path)))
				.apply(options)
				.into(imageView);
	}

	@Override
	public void clearMemoryCache() {

	}
}
