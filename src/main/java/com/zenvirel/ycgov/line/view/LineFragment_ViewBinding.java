/*
 * Connects LineFragment's annotated fields to views in its layout and sends clicks on the back
 * image to onBack. The constructor looks up the title, back button and progress bar, failing if
 * one is missing or has the wrong type. unbind clears those fields and the click listener. It may
 * only run once, because the second call finds no target and throws.
 */
package com.zenvirel.ycgov.line.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class LineFragment_ViewBinding<T extends LineFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public LineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so onBack does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPageLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.mPageLoadingProgressBar = null;

    // Removing the listener frees the reference the view holds to the fragment through the
    // anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
