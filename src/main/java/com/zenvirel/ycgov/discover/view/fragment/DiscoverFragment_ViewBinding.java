/*
 * Connects a DiscoverFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It wires
 * five label views and the search icon so that a click calls the fragment's intoContent with the
 * clicked view. The clickable views are also kept in this object's own fields, because unbind uses
 * them to detach the listeners. Construction must come first, and unbind may run only once.
 */
package com.zenvirel.ycgov.discover.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.widget.list.NestListView;
import com.kennyc.view.MultiStateView;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own tvLabel1 field is nulled
   * separately.
   */
  private View tvLabel1View;

  private View tvLabel2View;

  private View tvLabel3View;

  private View tvLabel4View;

  private View tvLabel5View;

  /**
   * The search icon has no field in the fragment, so this is the only reference to it that unbind
   * can use.
   */
  private View ivSearchView;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestListView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.msv, "field 'multiStateView'", MultiStateView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is fetched untyped first because it serves two bindings, a TextView field and a
    // click method; castView then checks the type for the field only.
    view = Utils.findRequiredView(source, R.id.tv_label1, "field 'tvLabel1' and method 'intoContent'");
    target.tvLabel1 = Utils.castView(view, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    tvLabel1View = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so intoContent is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label2, "field 'tvLabel2' and method 'intoContent'");
    target.tvLabel2 = Utils.castView(view, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    tvLabel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label3, "field 'tvLabel3' and method 'intoContent'");
    target.tvLabel3 = Utils.castView(view, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    tvLabel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label4, "field 'tvLabel4' and method 'intoContent'");
    target.tvLabel4 = Utils.castView(view, R.id.tv_label4, "field 'tvLabel4'", TextView.class);
    tvLabel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label5, "field 'tvLabel5' and method 'intoContent'");
    target.tvLabel5 = Utils.castView(view, R.id.tv_label5, "field 'tvLabel5'", TextView.class);
    tvLabel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoContent(v);
      }
    });
    // Only a click is bound here, so no cast is needed and the view keeps its plain View type.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'intoContent'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoContent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.listView = null;
    target.multiStateView = null;
    target.swipeRefreshLayout = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvLabel4 = null;
    target.tvLabel5 = null;

    // Listeners are cleared from the kept views, because the fragment's fields were nulled above
    // and can no longer reach them.
    tvLabel1View.setOnClickListener(null);
    tvLabel1View = null;
    tvLabel2View.setOnClickListener(null);
    tvLabel2View = null;
    tvLabel3View.setOnClickListener(null);
    tvLabel3View = null;
    tvLabel4View.setOnClickListener(null);
    tvLabel4View = null;
    tvLabel5View.setOnClickListener(null);
    tvLabel5View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Marks the binding as spent; the null check at the top depends on it.
    this.target = null;
  }
}
