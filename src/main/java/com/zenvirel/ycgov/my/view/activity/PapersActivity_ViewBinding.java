/*
 * Binds the three views PapersActivity uses to its fields from a root view, and clears them again
 * on unbind. The constructor fails through findRequiredViewAsType when a view is missing or has
 * another type. unbind may run only once: it drops the target, so a second call finds it gone and
 * throws.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;
import com.kennyc.view.MultiStateView;

public class PapersActivity_ViewBinding<T extends PapersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PapersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;

    // Dropping the target here is what makes a repeated unbind throw.
    this.target = null;
  }
}
