/*
 * Drives the password-reset screen for both personal and enterprise accounts, chosen by the int
 * given to newInstance. initData reads that type and relabels the ID field. btnAffClick checks the
 * ID against the rule for that type, then checks the phone, code and passwords. If all pass, it
 * asks for a key (requestPublicKey), and resetPwd encrypts the new password with it and posts to
 * the endpoint for that type. A verification code is requested separately through clickGetCode,
 * which starts the countdown built in initData.
 */
package com.zenvirel.ycgov.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.ResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.CountDownTimerUtils;
import com.zenvirel.ycgov.utils.DesUtils;
import com.zenvirel.ycgov.utils.IDCardUtils;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.util.HashMap;

public class ModifyPwdFragment extends BaseFragment {
    /**
     * A type equal to this value means an ID card (personal reset). Any other value means a credit
     * code (enterprise reset).
     */
    public static final int ID_CARD_TYPE = 1;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.iv_mod_eye)
    ImageView ivModeye;
    @BindView(R.id.et_affirm_pwd)
    EditText etAffirmPwd;
    @BindView(R.id.iv_aff_eye)
    ImageView ivAffeye;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    private boolean pwdVisible = false;
    private boolean affPwdVisible = false;
    private CountDownTimerUtils countDownTimer;
    /**
     * Read once in initData. It then decides the label, the ID check, the JSON key and the
     * endpoint.
     */
    private int type;

    public static ModifyPwdFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ModifyPwdFragment shipFragment = new ModifyPwdFragment();
        bundle.putInt("args", type);
        shipFragment.setArguments(bundle);
        return shipFragment;
    }

    @Override
    protected void initData() {
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
        // getArguments is only set through newInstance, so creating the fragment any other way
        // leaves it null and this line throws.
        type = getArguments().getInt("args");
        // For example, type 1 shows the ID-card label and hint, while type 2 or 0 shows the
        // credit-code ones.
        tvID.setText(type == ID_CARD_TYPE ? "身份证号" : "信用代码");
        etID.setHint(type == ID_CARD_TYPE ? "请输入身份证号" : "请输入社会信用代码");
    }

    @OnClick(R.id.iv_mod_eye)
    void chageEyeStatus() {
        // Flips etNewPwd between masked and visible and updates ivModeye. pwdVisible is toggled
        // after the change, so it matches what is shown.
        if (pwdVisible) {
            ivModeye.setImageResource(R.mipmap.eye_close);
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivModeye.setImageResource(R.mipmap.eye_open);
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        pwdVisible = !pwdVisible;
        // The cursor is placed at the trimmed length after the type change. An empty field is
        // skipped.
        if (!TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            etNewPwd.setSelection(etNewPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.iv_aff_eye)
    void chageAffirmEyeStatus() {
        if (affPwdVisible) {
            ivAffeye.setImageResource(R.mipmap.eye_close);
            etAffirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivAffeye.setImageResource(R.mipmap.eye_open);
            etAffirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Independent of pwdVisible, so each password field keeps its own masking.
        affPwdVisible = !affPwdVisible;
        if (!TextUtils.isEmpty(etAffirmPwd.getText().toString().trim())) {
            etAffirmPwd.setSelection(etAffirmPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Unlike the registration screen, these toasts are shown without passing the activity.
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_phone_error_notice));
            return;
        }
        // Starts before the request, so the countdown runs even when sending fails.
        countDownTimer.start();
        sendVerCode();
    }

    private void sendVerCode() {
        // Sends usage 3 for this screen, where registration sends 2, to the same endpoint.
        OkHttpUtils.post().setUrl("https://service.example/hall-web/app/sendVerCode")
                .addParam("usage", String.valueOf(3))
                .addParam("phone", etPhone.getText().toString().trim())
                .build()
                .execute(new ResponseCallback<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.success()) {
                            ToastUtils.showToast("发送成功");
                        } else {
                            ToastUtils.showToast("发送失败");
                        }
                    }
                });
    }

    @OnClick(R.id.btn_aff)
    void btnAffClick() {

        // The ID is checked against the rule chosen by type: IDCardUtils for type 1, and the
        // credit-code check for every other value.
        if (type == ID_CARD_TYPE) {
            if (!IDCardUtils.isValidIdCard(etID.getText().toString().trim())) {
                ToastUtils.showToast(getString(R.string.register_id_error_notice));
                return;
            }
        } else {
            if (!CommonUtils.isValidCreditCode(etID.getText().toString().trim())) {
                ToastUtils.showToast(getString(R.string.register_license_error_notice));
                return;
            }
        }
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_phone_error_notice));
            return;
        }

        // The code must be exactly six characters after trimming.
        if (etCode.getText().toString().trim().length() != 6) {
            ToastUtils.showToast(getString(R.string.register_code_error_notice));
            return;
        }
        // An empty new password gets its own message here, before the length check can reject it.
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_empty_notice));
            return;
        }
        if (!CommonUtils.isValidPasswordLength(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_error_notice));
            return;
        }
        // Both fields are compared after trimming.
        if (!etAffirmPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_com_error_notice));
            return;
        }
        requestPublicKey();
    }

    // the returned value is used as the key for encrypting the new password
    public void requestPublicKey() {
        // The ID or credit code, as typed, is sent as plainText. The returned data becomes the key
        // for encrypting the new password.
        OkHttpUtils.postString().setUrl("https://service.example/hall-web/app/getMD5")
                .addParam("plainText", etID.getText().toString().trim())
                .build()
                .execute(new ResponseCallback<Result<String>>() {
                    @Override
                    public void onResponse(Result<String> response, int id) {
                        if (response.success()) {
                            // An empty key ends the flow with a toast, so resetPwd never runs
                            // without a key.
                            if (TextUtils.isEmpty(response.data)) {
                                ToastUtils.showToast("获取公钥为空");
                                return;
                            }
                            resetPwd(response.data);
                        } else {
                            ToastUtils.showToast(response.msg);
                        }

                    }
                });
    }

    private void resetPwd(String pubKey) {
        try {
            // Type 1 sends the ID under "IDCard" to the personal endpoint. Any other type sends it
            // under "uniqueCode" to the enterprise endpoint.
            String key = type == ID_CARD_TYPE ? "IDCard" : "uniqueCode";
            String url = type == ID_CARD_TYPE ? "https://service.example/hall-web/app/forgetPersonPwd"
                    : "https://service.example/hall-web/app/forgetEntPwd";
            // The trimmed password and the key are turned into bytes with the platform default
            // charset and encrypted with DesUtils.encryptWithKey.
            String encPwd = DesUtils.encryptWithKey(etNewPwd.getText().toString().trim().getBytes(),pubKey.getBytes());
            HashMap<String, Object> map = new HashMap<>();
            map.put(key, etID.getText().toString().trim());
            map.put("phone", etPhone.getText().toString().trim());
            map.put("verCode", etCode.getText().toString().trim());
            map.put("newPwd", encPwd);
            PostStringBuilder stringBuilder = OkHttpUtils.postString().setUrl(url);
            stringBuilder.setJsonParams(map)
                    .build()
                    .execute(new ResponseCallback<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            if (response.success()) {
                                ToastUtils.showToast("修改成功");
                                // On success, the screen closes through the activity's back
                                // handling. getActivity is not checked for null here.
                                getActivity().onBackPressed();
                            } else {
                                ToastUtils.showToast(response.msg);
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions are only printed, and no toast tells the user the reset did not start.
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id this fragment binds, including tv_ID and btn_aff.
        return R.layout.fragment_person_modify_pwd;
    }
}
