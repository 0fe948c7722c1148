/*
 * Binds BreakFaithActivity's four view fields from a layout root and clears them on unbind. The
 * constructor looks up each view by id and fails if it is missing or of the wrong type. unbind
 * nulls the fields and may run once; a second call throws IllegalStateException.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;
import com.kennyc.view.MultiStateView;

public class BreakFaithActivity_ViewBinding<T extends BreakFaithActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BreakFaithActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, pending activity callbacks must null-check these fields, as onAfter does for
    // swipeRefreshLayout.
    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;
    target.tvSearch = null;

    this.target = null;
  }
}
