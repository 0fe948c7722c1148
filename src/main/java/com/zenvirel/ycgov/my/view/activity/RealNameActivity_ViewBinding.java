/*
 * Connects RealNameActivity's view fields to the inflated layout and later detaches them. The
 * constructor looks up each id in source, casts it to the field's type and assigns it, and a
 * missing or wrongly typed view fails there with the quoted field name in the message. The upload
 * button also gets a debounced listener that calls onViewClicked, kept in uploadButton so that
 * unbind can remove it. unbind nulls every field and the listener, and it can succeed only once
 * per binding.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

/**
 * The type parameter lets the same binding serve any subclass of RealNameActivity.
 */
public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View uploadButton;

    @UiThread
    public RealNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvFront = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tvFront'", TextView.class);
        target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
        target.rlFront = Utils.findRequiredViewAsType(source, R.id.rl_front, "field 'rlFront'", RelativeLayout.class);
        target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
        target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
        target.rlReverse = Utils.findRequiredViewAsType(source, R.id.rl_reverse, "field 'rlReverse'", RelativeLayout.class);
        target.tvHand = Utils.findRequiredViewAsType(source, R.id.tv_hand, "field 'tvHand'", TextView.class);
        target.ivHand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHand'", ImageView.class);
        target.rlHand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rlHand'", RelativeLayout.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
        target.rlLicense = Utils.findRequiredViewAsType(source, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
        // The button is fetched as a plain View because it serves both the field and the click
        // handler; castView then checks its type before assigning it.
        View view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        uploadButton = view;
        // The debounced listener drops rapid repeat taps, so one burst of clicks calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After a first unbind the target is null, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFront = null;
        target.ivFront = null;
        target.rlFront = null;
        target.tvReverse = null;
        target.ivReverse = null;
        target.rlReverse = null;
        target.tvHand = null;
        target.ivHand = null;
        target.rlHand = null;
        target.tvLicense = null;
        target.ivLicense = null;
        target.rlLicense = null;
        target.tvState = null;
        target.llState = null;
        target.tvCause = null;
        target.llCause = null;
        target.btnUpload = null;
        target.llTitle = null;
        target.llContent = null;

        // Removing the listener drops the button's reference to the activity held by the anonymous
        // listener.
        uploadButton.setOnClickListener(null);
        uploadButton = null;

        // Clearing target marks this binding as used, so that the check at the top of unbind
        // rejects any later call.
        this.target = null;
    }
}
