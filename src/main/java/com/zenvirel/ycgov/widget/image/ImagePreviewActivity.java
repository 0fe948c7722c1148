/*
 * Full-screen swipeable preview reached through the "/img/preview" route. It reads an Image list
 * and a start index from the Intent, shows the images in a ViewPagerFixed through
 * ImagePageAdapter, and keeps the toolbar title as "current/total".
 */
package com.zenvirel.ycgov.widget.image;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;

import java.util.ArrayList;

@Route(path = "/img/preview")
public class ImagePreviewActivity extends BaseActivity {

    private static final String KEY_POSITION = "position";
    private static final String KEY_IMAGES = "images";

    @BindView(R.id.viewpager)
    protected ViewPagerFixed viewPagerFixed;

    @Autowired
    int position;

    private ArrayList<Image> imageList;

    @Override
    @SuppressLint("DefaultLocale")
    protected void initData() {
        // Must run first: it fills position from the "position" extra before the range check below
        // reads it.
        ARouter.getInstance().inject(this);
        imageList = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        // With no images there is nothing to page, so the screen closes and skips the adapter
        // setup.
        if (imageList == null || imageList.isEmpty()) {
            onBackPressed();
            return;
        }
        // An index outside the list, for example 7 for 3 images, falls back to the first page.
        if (position < 0 || position >= imageList.size()) {
            position = 0;
        }

        setupToolbar("预览", true);
        viewPagerFixed.setAdapter(new ImagePageAdapter(this, imageList));
        viewPagerFixed.setCurrentItem(position, false);
        viewPagerFixed.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setupToolbar(String.format("%d/%d", position + 1, imageList.size()), true);
            }
        });
        // The listener is added after setCurrentItem, so it does not fire for the starting page;
        // this call sets that page's title. For example, position 2 of 5 images shows "3/5".
        setupToolbar(String.format("%d/%d", position + 1, imageList.size()), true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_previewer;
    }

}
