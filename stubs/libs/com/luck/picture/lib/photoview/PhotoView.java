/*
 * Stand-in for com.luck.picture.lib's PhotoView, which no registry here serves: a picture that
 * reports a tap with where, in 0-1 of its size, it fell.
 */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener photoTapListener;
    private float downX;
    private float downY;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /**
     * There is no pinch or double-tap zoom here, unlike PhotoView; any down followed by up counts
     * as a tap, however far the finger moved.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && photoTapListener != null && getWidth() > 0 && getHeight() > 0) {
            photoTapListener.onPhotoTap(this, downX / getWidth(), downY / getHeight());
        }
        return super.onTouchEvent(event);
    }
}
