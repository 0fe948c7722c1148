/*
 * Finds the ViewPager with id vp_guide in the given root view, stores it in the activity's
 * viewPager field, and clears that field on unbind.
 */
package com.zenvirel.ycgov.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuidePageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
