/*
 * Builds one zoomable PhotoView page per Image for a ViewPager and loads each page through Glide.
 * instantiateItem picks the request type from isGif, adds the thumbnail when there is one and then
 * chooses the source. Taps on any page go to the single listener field. getItemPosition answers
 * POSITION_NONE, so after setImages a notifyDataSetChanged call rebuilds every page from the new
 * list.
 */
package com.zenvirel.ycgov.widget.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenvirel.ycgov.utils.glide.GlideUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

public class ImagePageAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<Image> images;
    private RequestBuilder<Drawable> defaultRequest;
    /**
     * Public and also set through setPhotoTapListener; it may be null, in which case taps are
     * ignored.
     */
    public PhotoViewClickListener photoTapListener;

    public ImagePageAdapter(Activity activity, ArrayList<Image> images) {
        this.activity = activity;
        this.images = images;

        // Built once; every non-gif page starts from a copy, so one page's thumbnail stays its own.
        defaultRequest = Glide.with(activity).asDrawable().apply(GlideUtils.getInstance().getRequestOptions().fitCenter().placeholder(0));
    }

    /**
     * Swaps the list without notifying the pager; call notifyDataSetChanged afterwards so getCount
     * and the pages match the new list.
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setPhotoTapListener(PhotoViewClickListener photoTapListener) {
        this.photoTapListener = photoTapListener;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        Image mImage = images.get(position);

        RequestBuilder r = defaultRequest.clone();
        // Gif pages start a fresh asGif request instead of the copy, so they do not carry the
        // fitCenter and placeholder options.
        if (mImage.isGif) {
            r = Glide.with(activity).asGif();
        }

        if (!TextUtils.isEmpty(mImage.thumbnailPath)) {
            r = r.thumbnail(Glide.with(activity).load(mImage.thumbnailPath));
        }
        // Source order: a positive resourceId wins over everything, then isFile loads path as a
        // File, and otherwise path goes to Glide as given. For example, resourceId 0 with isFile
        // true loads new File(path).
        if (mImage.resourceId > 0) {
            r.load(mImage.resourceId).into(photoView);
        } else if (mImage.isFile) {
            r.load(new File(mImage.path)).into(photoView);
        } else {
            r.load(mImage.path).into(photoView);
        }
        // The lambda looks up the listener at tap time through dispatchPhotoTap, so a listener set
        // after the page exists still gets taps.
        photoView.setOnPhotoTapListener((view, x, y) -> dispatchPhotoTap(view, x, y));
        container.addView(photoView);
        return photoView;
    }

    private void dispatchPhotoTap(ImageView view, float x, float y) {
        if (photoTapListener != null) {
            photoTapListener.onPhotoTap(view, x, y);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged
        // instead of keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so identity is the match.
        return view == object;
    }

    public interface PhotoViewClickListener {
        void onPhotoTap(View view, float x, float y);
    }
}
