/*
 * Shifts one child view of each page against the scroll direction by a share of the page's width.
 */
package com.zenvirel.ycgov.widget.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves one view of each page (found by id) slower than the page itself as the pager scrolls.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {
    private final int viewId;
    private float parallaxFactor = 0.5f;

    public ParallaxPagerTransformer(int viewId) {
        this.viewId = viewId;
    }

    public void setParallaxFactor(float parallaxFactor) {
        this.parallaxFactor = parallaxFactor;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        View parallaxView = page.findViewById(viewId);
        if (parallaxView != null && position > -1 && position < 1) {
            // Example: width 1000, factor 0.5 and position 0.4 give -200 px; pages at or beyond ±1
            // keep their last shift.
            parallaxView.setTranslationX(-position * page.getWidth() * parallaxFactor);
        }
    }
}
