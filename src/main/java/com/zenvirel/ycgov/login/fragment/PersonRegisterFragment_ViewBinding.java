/*
 * Wires the registration fragment's layout to its fields and click handlers through ButterKnife
 * helpers. The constructor looks up each required id in the source view, casts it to the declared
 * widget type and stores it on the target. For four clickable views it also attaches a debouncing
 * listener that forwards to a method on the target. unbind reverses this: it nulls every field,
 * detaches the four listeners and drops the target, so a second call throws. Construction must run
 * on the UI thread with a source view that contains every listed id, because a missing id makes
 * the lookup throw.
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

public class PersonRegisterFragment_ViewBinding<T extends PersonRegisterFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null at the end of unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept separately because unbind nulls target.tvGetCode before it detaches the listener, so it
     * needs its own reference to that view.
     */
    private View tvGetCodeView;

    private View ivEyeView;

    private View ivAffEyeView;

    /**
     * The only reference to the register button, since the target has no field for it; unbind uses
     * it to detach the listener.
     */
    private View btnRegisterView;

    @UiThread
    public PersonRegisterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etAffPwd = Utils.findRequiredViewAsType(source, R.id.et_aff_pwd, "field 'etAffPwd'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Lookup and cast are split because the same view serves as both a field and a listener
        // host; the description names both so a missing-id error mentions each use.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickGetCode'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding, so one double tap
        // does not call clickGetCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGetCode();
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onEyeStatus'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEyeStatus();
            }
        });
        // Same pattern as the eye icon above, but the confirm-password icon forwards to
        // onAffirmEyeStatus.
        view = Utils.findRequiredView(source, R.id.iv_aff_eye, "field 'ivAffEye' and method 'onAffirmEyeStatus'");
        target.ivAffEye = Utils.castView(view, R.id.iv_aff_eye, "field 'ivAffEye'", ImageView.class);
        ivAffEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAffirmEyeStatus();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
        target.tv_aff_pwd = Utils.findRequiredViewAsType(source, R.id.tv_aff_pwd, "field 'tv_aff_pwd'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        // Bound only for its click: the description names just the method, and no target field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRegister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind leaves target null, so calling it again fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etAccount = null;
        target.etName = null;
        target.etPwd = null;
        target.etAffPwd = null;
        target.etEmail = null;
        target.etPhone = null;
        target.tvGetCode = null;
        target.etCode = null;
        target.ivEye = null;
        target.ivAffEye = null;
        target.tv_name = null;
        target.tv_account = null;
        target.tv_pwd = null;
        target.tv_aff_pwd = null;
        target.tv_email = null;
        target.tv_phone = null;
        target.tv_code = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer keep it reachable.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        ivAffEyeView.setOnClickListener(null);
        ivAffEyeView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;

        // Cleared last so the guard above catches any later unbind.
        this.target = null;
    }
}
