/*
 * Connects EntDataActivity's layout to its @BindView fields and its @OnClick handler. The
 * constructor looks up each required id in the source view, casts it to the declared widget type
 * and assigns it. It then puts a debouncing click listener on the confirm button that calls
 * commitData. unbind nulls all eleven fields, detaches that listener and drops the target, so a
 * second unbind throws. The ids and types must match the annotations in EntDataActivity, and the
 * layout must contain every id or construction fails.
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

public class EntDataActivity_ViewBinding<T extends EntDataActivity> implements Unbinder {
    /**
     * The activity being bound; becomes null after unbind, which the guard there relies on.
     */
    protected T target;

    /**
     * The only reference to the confirm button, since the activity declares no field for it;
     * unbind needs it to remove the listener.
     */
    private View btnConfirmView;

    @UiThread
    public EntDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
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
        target.tvUniqueCode = Utils.findRequiredViewAsType(source, R.id.tv_unique_code, "field 'tvUniqueCode'", TextView.class);
        // Bound only for its click: the description names just commitData, and no field on the
        // activity is set.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'commitData'");
        btnConfirmView = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not send the
        // edit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitData();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind leaves target null, so a repeated call fails here.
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
        target.tvUniqueCode = null;

        // Detaching drops the listener that captures the activity, so the button no longer keeps
        // it reachable.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        this.target = null;
    }
}
