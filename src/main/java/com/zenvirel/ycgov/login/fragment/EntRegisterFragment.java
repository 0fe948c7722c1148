/*
 * Drives the enterprise sign-up screen: it checks the form, gets a key from the server, registers
 * the enterprise and then logs it in. clickRegister checks the fields in a fixed order and stops
 * at the first failure. It then starts a chain of callbacks: requestPublicKey, then register with
 * the returned key, then login with the same encrypted password. Each step runs only if the step
 * before it succeeded. clickGetCode requests an SMS code separately and starts the countdown set
 * up in initData. The two eye handlers switch the masking of the password fields, and each keeps
 * its own visibility flag.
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

import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.ResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.Ent;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.CountDownTimerUtils;
import com.zenvirel.ycgov.utils.DesUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class EntRegisterFragment extends BaseFragment {
    /**
     * The view binder fills these view fields from fragment_ent_register and sets them back to
     * null in unbind, so the click handlers below can only reach them while the views are bound.
     */
    @BindView(R.id.et_org_name)
    EditText etOrgName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_lp_name)
    EditText etLpName;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.et_lp_phone)
    EditText etLpPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.et_aff_pwd)
    EditText etAffPwd;
    @BindView(R.id.iv_aff_eye)
    ImageView ivAffEye;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    /**
     * When false, etPwd is masked and the next tap of ivEye makes it visible. The flag is flipped
     * only after the input type and icon have changed, so it always describes the current state.
     */
    private boolean pwdVisible = false;
    private boolean affPwdVisible = false;
    /**
     * Created in initData and started by clickGetCode, so a code can only be requested after
     * initData has run.
     */
    private CountDownTimerUtils countDownTimer;

    /**
     * Puts the caller's string into the arguments bundle under the key "args".
     */
    public static EntRegisterFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        EntRegisterFragment shipFragment = new EntRegisterFragment();
        bundle.putString("args", args);
        shipFragment.setArguments(bundle);
        return shipFragment;
    }

    @Override
    protected void initData() {
        // Wraps the code button with the values 60000 and 1000. clickGetCode reuses this one
        // instance each time instead of making a new timer.
        countDownTimer=new CountDownTimerUtils(tvGetCode, 60000, 1000);
    }

    @OnClick(R.id.iv_eye)
    void chageEyeStatus() {
        // When currently visible, the field goes back to a masked password type. Otherwise it
        // becomes a visible-password type. In both cases the eye icon changes to match.
        if (pwdVisible) {
            ivEye.setImageResource(R.mipmap.eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivEye.setImageResource(R.mipmap.eye_open);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        pwdVisible = !pwdVisible;
        // Changing the input type can move the cursor, so it is placed at the length of the
        // trimmed text. An empty field is skipped.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            etPwd.setSelection(etPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.iv_aff_eye)
    void chageAffirmEyeStatus() {
        if (affPwdVisible) {
            ivAffEye.setImageResource(R.mipmap.eye_close);
            etAffPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivAffEye.setImageResource(R.mipmap.eye_open);
            etAffPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Uses the same flip-after-update order as chageEyeStatus, but with its own flag, so the
        // two fields can be shown or hidden independently.
        affPwdVisible = !affPwdVisible;
        if (!TextUtils.isEmpty(etAffPwd.getText().toString().trim())) {
            etAffPwd.setSelection(etAffPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode(){
        // The phone must pass containsSpecialChars (return true) before anything is sent. On
        // failure, a toast is shown and the countdown does not start.
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(),getString(R.string.register_phone_error_notice));
            return;
        }
        // The countdown starts before the request goes out, so it runs even if sending the code
        // later fails.
        countDownTimer.start();
        sendVerCode();
    }
    private void sendVerCode() {
        // Sends usage 2 for registration. The password-reset screen sends 3 to the same endpoint.
        OkHttpUtils.post().setUrl("https://service.example/hall-web/app/sendVerCode")
                .addParam("usage", String.valueOf(2))
                .addParam("phone", etPhone.getText().toString().trim())
                .build()
                .execute(new ResponseCallback<Result>() {
                    @Override
                    public void onResponse(Result result, int id) {
                        // The only feedback is a success or failure toast. The timer is not
                        // stopped or reset on failure.
                        if (result.success()){
                            ToastUtils.showToast("发送成功");
                        }else {
                            ToastUtils.showToast("发送失败");
                        }
                    }
                });
    }
    @OnClick(R.id.btn_register)
    void clickRegister() {
        // Each check works on trimmed text and returns at the first failure. For example, an empty
        // company name stops here and none of the later fields are checked.
        if (TextUtils.isEmpty(etOrgName.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_org_name_error_notice));
            return;
        }
        // The credit code typed into etAccount is later sent as uniqueCode, used as plainText for
        // the key request, and used as the login account.
        if (!CommonUtils.isValidCreditCode(etAccount.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_license_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etLpName.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_lp_name_error_notice));
            return;
        }
        if (!CommonUtils.isIdCardNumber(etID.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_id_error_notice));
            return;
        }
        if (!CommonUtils.containsSpecialChars(etLpPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_phone_error_notice));
            return;
        }
        if (!CommonUtils.isValidPasswordLength(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_error_notice));
            return;
        }
        // The confirmation is compared after trimming both fields, so "abc123 " and "abc123" count
        // as equal.
        if (!etAffPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_com_error_notice));
            return;
        }
        // For the email, containsIllegalChars must return true for the form to continue.
        if (!CommonUtils.containsIllegalChars(etEmail.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_email_error_notice));
            return;
        }
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_phone_error_notice));
            return;
        }

        // The code must be exactly 6 characters after trimming. " 123456 " passes, but "12345" and
        // "1234567" are rejected.
        if (etCode.getText().toString().trim().length()!=6) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_code_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_company_address_error_notice));
            return;
        }
        // Only called once every check has passed. All server work then continues asynchronously
        // from this call.
        requestPublicKey();

    }

    // the returned value is used as the key for encrypting the password
    public void requestPublicKey(){
        // Sends the account (credit code) as plainText. The returned string becomes the key for
        // encrypting the password in register.
        OkHttpUtils.postString().setUrl("https://service.example/hall-web/app/getMD5")
                .addParam("plainText", etAccount.getText().toString().trim())
                .build()
                .execute(new ResponseCallback<Result<String>>() {
                    @Override
                    public void onResponse(Result<String> response, int id) {
                        if (response.success()){
                            // A successful response with empty data stops the chain with a toast,
                            // so register is never called with an empty key.
                            if (TextUtils.isEmpty(response.data)){
                                ToastUtils.showToast("获取公钥为空");
                                return;
                            }
                            register(response.data);
                        }else {
                            // On failure, the server's msg is shown as is.
                            ToastUtils.showToast(response.msg);
                        }

                    }
                });
    }
    /**
     * Takes the key from requestPublicKey and posts every form field as JSON. Only the password is
     * encrypted, and all other values are sent as trimmed text.
     */
    private void register(String pubKey) {
        try {
            String uniqueCode = etAccount.getText().toString().trim();
            // Both the trimmed password and the key are turned into bytes with getBytes() using
            // the platform default charset, then encrypted with DesUtils.encryptWithKey.
            String encPwd = DesUtils.encryptWithKey(etPwd.getText().toString().trim().getBytes(), pubKey.getBytes());
            HashMap<String, Object> map = new HashMap<>();
            map.put("entName", etOrgName.getText().toString().trim());
            map.put("uniqueCode", uniqueCode);
            map.put("legalName", etLpName.getText().toString().trim());
            map.put("legalIDCard", etID.getText().toString().trim());
            map.put("legalPhone", etLpPhone.getText().toString().trim());
            map.put("entPwd", encPwd);
            map.put("email",  etEmail.getText().toString().trim());
            map.put("phone",  etPhone.getText().toString().trim());
            map.put("verCode", etCode.getText().toString().trim());
            map.put("companyAddress", etCompanyAddress.getText().toString().trim());
            // The request is built on its own line and then given the JSON map. Any exception from
            // encryption or building is caught below.
            PostStringBuilder stringBuilder = OkHttpUtils.postString().setUrl("https://service.example/hall-web/app/entRegister");
            stringBuilder.setJsonParams(map)
                    .build()
                    .execute(new ResponseCallback<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            if (!response.success()){
                                ToastUtils.showToast(response.msg);
                                return;
                            }
                            // On success, logs in with the same uniqueCode and the
                            // already-encrypted password. The password is not encrypted again for
                            // login.
                            login(uniqueCode, encPwd);
                        }
                    });
        } catch (Exception e) {
            // Exceptions are only printed, so the user gets no toast and the chain stops quietly.
            e.printStackTrace();
        }

    }

    /**
     * Posts uniqueCode and entPwd exactly as given by register. The password arrives already
     * encrypted.
     */
    private void login(String account, String pwd) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("uniqueCode", account);
            map.put("entPwd", pwd);
            PostStringBuilder stringBuilder = OkHttpUtils.postString().setUrl("https://service.example/hall-web/app/entLogin");
            stringBuilder.setJsonParams(map)
                    .build().execute(new ResponseCallback<Result<Ent>>() {
                @Override
                public void onResponse(Result<Ent> response, int id) {
                    if (response.success()){
                        // Saves entID, token and isAuthFlag from response.data, tagged as an
                        // enterprise account.
                        PreferenceUtils.getInstance().saveLoginInfo(response.data.entID,response.data.token,response.data.isAuthFlag,LoginActivity.ACCOUNT_TYPE_ENT);
                        Navigator.getInstance().navigateToHome();
                        // requireNonNull throws if the fragment is no longer attached to an
                        // activity when the response arrives.
                        Objects.requireNonNull(getActivity()).onBackPressed();
                        ToastUtils.showToast("注册成功");
                    }else {
                        ToastUtils.showToast(response.msg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose view ids the binder looks up.
        return R.layout.fragment_ent_register;
    }
}
