/*
 * Binds and releases the activity's viewPagerFixed field for ButterKnife. The constructor looks
 * the view up by R.id.viewpager and fails if the layout lacks it, and unbind clears the field.
 */
package com.zenvirel.ycgov.widget.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPagerFixed = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPagerFixed'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPagerFixed = null;

    this.target = null;
  }
}
