/*
 * Connects HomeFragment's bound fields to the views in its inflated layout, routes taps on the
 * weather details area to WeatherDetails, and undoes all of this in unbind.
 */
package com.zenvirel.ycgov.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;
import com.youth.banner.Banner;

/**
 * T allows HomeFragment or a subclass; target is held until unbind clears it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View weatherDetailsView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type in source; the quoted text names the field
    // in the failure message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivTodayWeather = Utils.findRequiredViewAsType(source, R.id.iv_today_weather, "field 'ivTodayWeather'", ImageView.class);
    target.tvTodayState = Utils.findRequiredViewAsType(source, R.id.tv_today_state, "field 'tvTodayState'", TextView.class);
    target.tvTodayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_today_temperature, "field 'tvTodayTemperature'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tv_home_date = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tv_home_date'", TextView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_weather_details, "method 'WeatherDetails'");
    weatherDetailsView = view;
    // DebouncingOnClickListener keeps rapid repeated taps from opening the details screen several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.WeatherDetails();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.ivTodayWeather = null;
    target.tvTodayState = null;
    target.tvTodayTemperature = null;
    target.tvQuality = null;
    target.tvCityName = null;
    target.tv_home_date = null;
    target.rv_home = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the click handler's reference to the fragment.
    weatherDetailsView.setOnClickListener(null);
    weatherDetailsView = null;

    this.target = null;
  }
}
