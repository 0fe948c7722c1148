/*
 * Adapts the banner library's ImageLoader to GlideUtils, choosing for each image between a
 * resource load and a URL load by the mode fixed at construction.
 */
package com.zenvirel.ycgov.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.zenvirel.ycgov.utils.glide.GlideUtils;

/**
 * Loads the banner's images: mode 1 takes URL strings, mode 2 resource ids.
 */
public class GlideImageLoader extends ImageLoader {
    private final int mode;

    public GlideImageLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any mode other than 2 takes the URL branch, and a path of the other type fails its cast
        // with ClassCastException.
        if (mode == 2) {
            GlideUtils.getInstance().loadResource(context, imageView, (Integer) path);
        } else {
            GlideUtils.getInstance().loadUrl(context, imageView, (String) path);
        }
    }
}
