/*
 * Binds PersonDataActivity's ten view fields from a root view and routes taps on the confirm
 * button to commitData. The click goes through ButterKnife's DebouncingOnClickListener, which
 * ignores clicks arriving in quick succession, so a fast double tap does not submit twice. unbind
 * releases the fields and the button's listener and may run only once.
 */
package com.zenvirel.ycgov.my.view.activity;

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

public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View viewConfirm;

  @UiThread
  public PersonDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_deliveryAddress, "field 'etDeliveryAddress'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    target.etReceiverTel = Utils.findRequiredViewAsType(source, R.id.et_receiverTel, "field 'etReceiverTel'", EditText.class);
    // The button is looked up as a plain View because only its click is needed. The description
    // names the method it drives, for the error raised if the view is missing.
    viewConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'commitData'");
    viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // commitData is package-private and reachable here only because this class shares the
        // activity's package.
        target.commitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvID = null;
    target.tvAddress = null;
    target.etEmail = null;
    target.etReceiver = null;
    target.etDeliveryAddress = null;
    target.etPostcode = null;
    target.etReceiverTel = null;

    // Removing the listener stops a late click from calling into the activity after unbind.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
