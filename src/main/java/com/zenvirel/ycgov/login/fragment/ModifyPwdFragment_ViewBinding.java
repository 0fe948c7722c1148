/*
 * Connects ModifyPwdFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * handler methods. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach them later. The constructor runs on the UI thread once the layout exists.
 * unbind may be called at most once, and after it the fragment's view fields are null again.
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

public class ModifyPwdFragment_ViewBinding<T extends ModifyPwdFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_get_code view only so unbind can clear its listener; views bound purely as
   * fields, such as etID, are not kept here.
   */
  private View view2131231451;

  private View view2131230981;

  private View view2131230979;

  private View view2131230740;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not an EditText; the quoted text
    // only names the member in that error. The fields are assigned directly, so they cannot be
    // private in ModifyPwdFragment.
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231451 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, so a quick double tap calls clickGetCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAffirmPwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_pwd, "field 'etAffirmPwd'", EditText.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mod_eye, "field 'ivModeye' and method 'chageEyeStatus'");
    target.ivModeye = Utils.castView(view, R.id.iv_mod_eye, "field 'ivModeye'", ImageView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aff_eye, "field 'ivAffeye' and method 'chageAffirmEyeStatus'");
    target.ivAffeye = Utils.castView(view, R.id.iv_aff_eye, "field 'ivAffeye'", ImageView.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    // btn_aff is bound only for its click; the fragment has no field for it, so unbind nulls
    // nothing on the target for this view.
    view = Utils.findRequiredView(source, R.id.btn_aff, "method 'btnAffClick'");
    view2131230740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAffClick();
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
    this.target = null;

    target.etID = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPwd = null;
    target.etAffirmPwd = null;
    target.tvID = null;
    target.etPhone = null;
    target.ivModeye = null;
    target.ivAffeye = null;

    // Removing the listeners stops these views, which may outlive the binding, from calling
    // methods on the released fragment.
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230740.setOnClickListener(null);
    view2131230740 = null;
  }
}
