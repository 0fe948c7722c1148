/*
 * Sends every image load through one eagerly created singleton that picks a Glide request for each
 * use. Resources and banner URLs load plain, pictures in lists and forms load centre-cropped, and
 * avatars load circle-cropped with a default picture.
 */
package com.zenvirel.ycgov.utils.glide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvirel.ycgov.R;

/**
 * The app's image loads, all through Glide.
 */
public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    private GlideUtils() {
    }

    /**
     * The options of a picture in a list or a form: cropped to fill its view.
     */
    public RequestOptions getRequestOptions() {
        // A new RequestOptions on each call, so a caller that changes the returned options affects
        // no other load.
        return new RequestOptions().centerCrop();
    }

    public void loadResource(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * The whole picture, scaled as the view's scaleType says.
     */
    public void loadUrl(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * A URL or a local file path.
     */
    public void loadImage(Context context, ImageView view, String path) {
        Glide.with(context).load(path).apply(getRequestOptions()).into(view);
    }

    public void loadImage(Fragment fragment, ImageView view, String path) {
        // Glide.with(fragment) ties the request to that fragment's lifecycle, so the load stops
        // when the fragment does.
        Glide.with(fragment).load(path).apply(getRequestOptions()).into(view);
    }

    public void loadAvatar(Context context, ImageView view, String url) {
        // The default avatar shows while loading and replaces a load that fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.mipmap.ic_default_user_avatar)
                        .error(R.mipmap.ic_default_user_avatar))
                .into(view);
    }
}
