/*
 * Connects EntRegisterFragment to its layout. The constructor finds each view by id, casts it and
 * stores it in the fragment's fields. It also attaches click listeners that call the fragment's
 * handlers. The four clickable views are kept here so unbind can remove their listeners. unbind
 * sets all fragment view fields and the stored views to null, which leaves the binding unusable.
 */
package com.zenvirel.ycgov.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class EntRegisterFragment_ViewBinding<T extends EntRegisterFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the register button only so its listener can be removed in unbind. The fragment has no
   * field for this view.
   */
  private View registerView;

  private View affEyeView;

  private View eyeView;

  private View getCodeView;

  /**
   * Expects every listed id to exist in source. The required-view lookups fail when an id is
   * missing or the view has the wrong type.
   */
  @UiThread
  public EntRegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable view, so each one is copied into its own field before the
    // variable is reused.
    View view;
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etLpName = Utils.findRequiredViewAsType(source, R.id.et_lp_name, "field 'etLpName'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    target.etLpPhone = Utils.findRequiredViewAsType(source, R.id.et_lp_phone, "field 'etLpPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'chageEyeStatus'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    eyeView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap calls
    // chageEyeStatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    target.etAffPwd = Utils.findRequiredViewAsType(source, R.id.et_aff_pwd, "field 'etAffPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_aff_eye, "field 'ivAffEye' and method 'chageAffirmEyeStatus'");
    target.ivAffEye = Utils.castView(view, R.id.iv_aff_eye, "field 'ivAffEye'", ImageView.class);
    affEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    // Only the click handler is wired here, because the register button has no view field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  /**
   * Can only run once. A second call throws IllegalStateException because target has already been
   * set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it holding views after they are gone. The handlers then
    // find null views.
    target.etOrgName = null;
    target.etAccount = null;
    target.etLpName = null;
    target.etID = null;
    target.etLpPhone = null;
    target.etPwd = null;
    target.ivEye = null;
    target.etAffPwd = null;
    target.ivAffEye = null;
    target.etEmail = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etCompanyAddress = null;

    // Listeners are removed before the stored views are set to null, so the views no longer point
    // back to the fragment.
    eyeView.setOnClickListener(null);
    eyeView = null;
    affEyeView.setOnClickListener(null);
    affEyeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
