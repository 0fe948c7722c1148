/*
 * Shows a first-run guide of three swipeable pages with dot indicators and a login button on the
 * last page that ends the guide. initView inflates each page layout, hands the views to
 * GuideViewPagerAdapter, adds a parallax page transformer and a page-change listener, then sets up
 * the indicators. Page selection flows from PageChangeListener into updateIndicator, which uses
 * currentIndex to keep one dot enabled at a time. finishGuide sets the entered-app preference,
 * opens the home route and finishes this activity.
 */
package com.zenvirel.ycgov.base;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.widget.viewpager.ParallaxPagerTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/base/guide")
public class GuidePageActivity extends BaseActivity  {
	/**
	 * Array order is page order, and its length sets both the page count and the number of
	 * indicator dots read from the layout; the last layout must contain btn_login.
	 */
	private final int[] layoutIds = {R.layout.guid_view1, R.layout.guid_view2, R.layout.guid_view3};
	private ImageView[] indicators;
	private int currentIndex;
	@BindView(R.id.vp_guide)
	ViewPager viewPager;

	@Override
	protected void initView() {

		List<View> views = new ArrayList<>();
		for (int i = 0; i < layoutIds.length; i++) {
			// The ViewPager is passed only to supply layout params; attachToRoot is false because
			// the adapter adds each view itself in instantiateItem.
			View view = LayoutInflater.from(this).inflate(layoutIds[i], viewPager, false);
			if (i == layoutIds.length - 1) {
				view.findViewById(R.id.btn_login).setOnClickListener(this::onLoginClick);
			}
			views.add(view);
		}
		GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(views);
		viewPager.setAdapter(adapter);
		// For pp parallax.
		ParallaxPagerTransformer pg = new ParallaxPagerTransformer(R.id.ivImage);
		pg.setParallaxFactor(0.7f);
		viewPager.setPageTransformer(false, pg);
		viewPager.addOnPageChangeListener(new PageChangeListener());

		initIndicators();
	}

	private void onLoginClick(View view) {
		finishGuide();
	}

	@Override
	protected void initData() {
		loadData();
	}

	private void initIndicators() {
		// The ll container needs at least one ImageView child per page; a missing child makes
		// getChildAt return null and setEnabled throw.
		LinearLayout ll = findViewById(R.id.ll);
		indicators = new ImageView[layoutIds.length];
		for (int i = 0; i < layoutIds.length; i++) {
			indicators[i] = (ImageView) ll.getChildAt(i);
			indicators[i].setEnabled(false);
			indicators[i].setTag(i);
		}

		currentIndex = 0;
		indicators[currentIndex].setEnabled(true);
	}

	private void updateIndicator(int position) {
		// Returning when the position is already current keeps the next two lines from disabling
		// the dot just enabled; moving from page 0 to page 2 enables dot 2, disables dot 0 and
		// sets currentIndex to 2.
		if (position < 0 || position > layoutIds.length || currentIndex == position) {
			return;
		}
		indicators[position].setEnabled(true);
		indicators[currentIndex].setEnabled(false);

		currentIndex = position;
	}

	/**
	 * Go to MainMenu.
	 */
	public void finishGuide() {
		// The preference is written before navigating, and finish then removes the guide so Back
		// from home does not return to it.
		PreferenceUtils.getInstance().setEnteredApp(true);
		Navigator.getInstance().navigateToHome();
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide_page;
	}
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		public PageChangeListener() {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Only page selection matters here; the two scroll callbacks are left empty.
			updateIndicator(position);
		}

		public void onPageScrollStateChanged(int state) {

		}
	}
}
