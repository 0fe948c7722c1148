/*
 * Connects EntLoginFragment to its layout. The licence field, the password field and the eye icon
 * are assigned to the fragment's fields, and four views get click listeners that forward to the
 * fragment's handler methods. Each clickable view is kept in its own field so unbind can remove
 * its listener. unbind then clears the fragment's view fields and the target.
 */
package com.zenvirel.ycgov.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class EntLoginFragment_ViewBinding<T extends EntLoginFragment> implements Unbinder {
  protected T target;

  /**
   * These hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131230993;

  private View view2131231480;

  private View view2131231498;

  private View view2131230769;

  @UiThread
  public EntLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The eye icon is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_login_eye, "field 'ivLoginEye' and method 'clickPwdEye'");
    target.ivLoginEye = Utils.castView(view, R.id.iv_login_eye, "field 'ivLoginEye'", ImageView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPwdEye();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'modifyPwd'");
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'intoRegister'");
    view2131231498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLicense = null;
    target.etPwd = null;
    target.ivLoginEye = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the unbound fragment.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;

    this.target = null;
  }
}
