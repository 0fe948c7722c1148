/*
 * Binds FundDetailsActivity's ten TextView fields by id and routes clicks on the iv_back view to
 * onBack through a debouncing listener. unbind clears the fields and detaches that listener, and
 * it may run only once.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class FundDetailsActivity_ViewBinding<T extends FundDetailsActivity> implements Unbinder {

  protected T target;
  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View backView;

  @UiThread
  public FundDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_month_pay, "field 'tvMonthPay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation, "field 'tvCorporation'", TextView.class);
    target.tvCardinal = Utils.findRequiredViewAsType(source, R.id.tv_cardinal, "field 'tvCardinal'", TextView.class);
    target.tvIndividualPtg = Utils.findRequiredViewAsType(source, R.id.tv_individual_ptg, "field 'tvIndividualPtg'", TextView.class);
    target.tvOrganizationPtg = Utils.findRequiredViewAsType(source, R.id.tv_organization_ptg, "field 'tvOrganizationPtg'", TextView.class);
    target.tvOpenAccount = Utils.findRequiredViewAsType(source, R.id.tv_open_account, "field 'tvOpenAccount'", TextView.class);
    // A required lookup: the "method 'onBack'" text names what needed this view in the exception
    // raised when the view is missing.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    // DebouncingOnClickListener ignores a click that follows a handled one too quickly, so a
    // double tap calls onBack only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvBalance = null;
    target.tvMonthPay = null;
    target.tvType = null;
    target.tvAccount = null;
    target.tvCorporation = null;
    target.tvCardinal = null;
    target.tvIndividualPtg = null;
    target.tvOrganizationPtg = null;
    target.tvOpenAccount = null;

    // The listener holds the final target, so removing it stops the view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
