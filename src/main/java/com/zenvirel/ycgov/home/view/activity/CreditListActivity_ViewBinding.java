/*
 * Wires CreditListActivity's views to its handlers. It assigns four view fields, forwards text
 * changes on the keyword field to keywordChanged, and routes clicks on the delete, back and search
 * views to clickDelete, back and clickSearch. The views that carry listeners are also kept here,
 * so unbind can detach the watcher and the click listeners before dropping the references. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class CreditListActivity_ViewBinding<T extends CreditListActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields exist only so that unbind can remove the listeners set on these views.
   */
  private View etKeywordView;
  private TextWatcher etKeywordTextWatcher;
  private View ivDeleteView;
  private View ivBackView;
  private View tvSearchView;

  @UiThread
  public CreditListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the activity field and for attaching the text
    // watcher.
    view = Utils.findRequiredView(source, R.id.etKeyword, "field 'etKeyword' and method 'keywordChanged'");
    target.etKeyword = Utils.castView(view, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    etKeywordView = view;
    etKeywordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards to the activity; the before and after hooks do nothing.
        target.keywordChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'clickDelete'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that follow too quickly after a
    // previous one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // ivBack and tvSearch have no fields in the activity; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'clickSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeyword = null;
    target.ivDelete = null;
    target.recyclerView = null;
    target.emptyView = null;

    ((TextView) etKeywordView).removeTextChangedListener(etKeywordTextWatcher);
    etKeywordTextWatcher = null;
    etKeywordView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Clearing target makes any second unbind call throw.
    this.target = null;
  }
}
