/*
 * Stand-in for com.luck.picture.lib's PhotoView tap listener, which no registry here serves.
 */
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
