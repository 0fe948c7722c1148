/*
 * Stand-in for com.youth.banner's image loader, which no registry here serves: how the banner puts
 * each of its images into a view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Unlike the library's ImageLoader, this stub has no createImageView method.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
