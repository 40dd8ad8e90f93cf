/*
 * Lets the image picker draw a path into an ImageView at a given size and clear cached images;
 * implementations must be Serializable.
 */
package com.sollator.sdk.widget.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片选择器加载图片的接口，由 GlideImageLoader 实现。
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
