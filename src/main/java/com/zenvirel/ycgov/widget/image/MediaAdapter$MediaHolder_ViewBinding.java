/*
 * Binds a MediaAdapter.MediaHolder's ivImage and ivDelete views by id from the inflated item
 * layout, failing if either is missing, and clears both on unbind.
 */
package com.zenvirel.ycgov.widget.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class MediaAdapter$MediaHolder_ViewBinding<T extends MediaAdapter.MediaHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MediaAdapter$MediaHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears the target reference at the end, so calling it twice throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.ivDelete = null;

    this.target = null;
  }
}
