/*
 * Binds ShowMediaAdapter.MediaHolder's ivImage by R.id.ivImage, failing if the item layout lacks
 * it, and nulls it on unbind.
 */
package com.zenvirel.ycgov.widget.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class ShowMediaAdapter$MediaHolder_ViewBinding<T extends ShowMediaAdapter.MediaHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShowMediaAdapter$MediaHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

    this.target = null;
  }
}
