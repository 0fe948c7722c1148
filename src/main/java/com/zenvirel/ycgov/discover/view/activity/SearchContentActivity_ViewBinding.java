/*
 * Connects SearchContentActivity's tab strip, pager and back button to views found under a root
 * view, and undoes this on unbind. The constructor fails if any required id is missing or has the
 * wrong type. unbind clears the fields and the click listener and may run only once: a second call
 * throws IllegalStateException.
 */
package com.zenvirel.ycgov.discover.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class SearchContentActivity_ViewBinding<T extends SearchContentActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public SearchContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // The debounced listener sends taps to target.back(), which calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.vpContent = null;

    // Detaching the listener drops its reference to the target activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
