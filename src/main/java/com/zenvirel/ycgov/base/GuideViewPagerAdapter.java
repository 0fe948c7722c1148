/*
 * Serves a fixed list of already-inflated page views to a ViewPager, adding and removing the same
 * View objects as pages come and go instead of creating new ones.
 */
package com.zenvirel.ycgov.base;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * {@link android.support.v4.view.PagerAdapter} of View pager for guide.
 */

public class GuideViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	GuideViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages instead of a NullPointerException.
		return views != null ? views.size() : 0;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
		// Identity comparison works because instantiateItem returns the page View itself as the
		// page key.
		return view == o;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView(views.get(position));
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}
}
