/*
 * Binds ExpressDetailsActivity's seven TextView fields and its RecyclerView by id from the
 * inflated layout, and sets them back to null on unbind. After unbind, this binding cannot be
 * reused.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class ExpressDetailsActivity_ViewBinding<T extends ExpressDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops binding with an
    // exception. Once the constructor returns, every field is non-null.
    target.tvExpressNumValue = Utils.findRequiredViewAsType(source, R.id.tvExpressNumValue, "field 'tvExpressNumValue'", TextView.class);
    target.tvLogisticsValue = Utils.findRequiredViewAsType(source, R.id.tvLogisticsValue, "field 'tvLogisticsValue'", TextView.class);
    target.tvRecipientsValue = Utils.findRequiredViewAsType(source, R.id.tvRecipientsValue, "field 'tvRecipientsValue'", TextView.class);
    target.tvShippingAddressValue = Utils.findRequiredViewAsType(source, R.id.tvShippingAddressValue, "field 'tvShippingAddressValue'", TextView.class);
    target.tvPostcodeValue = Utils.findRequiredViewAsType(source, R.id.tvPostcodeValue, "field 'tvPostcodeValue'", TextView.class);
    target.tvSenderValue = Utils.findRequiredViewAsType(source, R.id.tvSenderValue, "field 'tvSenderValue'", TextView.class);
    target.tvMailingAddressValue = Utils.findRequiredViewAsType(source, R.id.tvMailingAddressValue, "field 'tvMailingAddressValue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released. Any code that reads them after
    // unbind gets null.
    target.tvExpressNumValue = null;
    target.tvLogisticsValue = null;
    target.tvRecipientsValue = null;
    target.tvShippingAddressValue = null;
    target.tvPostcodeValue = null;
    target.tvSenderValue = null;
    target.tvMailingAddressValue = null;
    target.recyclerView = null;

    // Dropping the target reference is what marks this binding as cleared.
    this.target = null;
  }
}
