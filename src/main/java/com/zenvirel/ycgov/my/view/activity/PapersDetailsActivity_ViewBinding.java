/*
 * Binds the four detail text views and the image grid of PapersDetailsActivity to its fields. The
 * constructor fails if any required view is missing or has another type. unbind nulls the same
 * five fields and drops the target; calling it a second time throws because the target is already
 * gone.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class PapersDetailsActivity_ViewBinding<T extends PapersDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PapersDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCertsNumValue = Utils.findRequiredViewAsType(source, R.id.tvCertsNumValue, "field 'tvCertsNumValue'", TextView.class);
    target.tvCompanyNameValue = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameValue, "field 'tvCompanyNameValue'", TextView.class);
    target.tvCertsNameValue = Utils.findRequiredViewAsType(source, R.id.tvCertsNameValue, "field 'tvCertsNameValue'", TextView.class);
    target.tvRegDateValue = Utils.findRequiredViewAsType(source, R.id.tvRegDateValue, "field 'tvRegDateValue'", TextView.class);
    // The grid is bound as a RecyclerView, which initView then gives a grid layout manager and an
    // adapter.
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check is what stops a second unbind from running against fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCertsNumValue = null;
    target.tvCompanyNameValue = null;
    target.tvCertsNameValue = null;
    target.tvRegDateValue = null;
    target.gvImages = null;

    this.target = null;
  }
}
