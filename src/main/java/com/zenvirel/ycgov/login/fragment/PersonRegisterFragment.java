/*
 * Handles personal registration. The form is checked field by field, and the server is asked for a
 * key with the account ID number as plainText. The password is encrypted with that key, then all
 * fields and the verification code are posted as JSON. A successful registration is followed at
 * once by a login request that reuses the same encrypted password, and a successful login saves
 * the person-type session, opens home and leaves this screen. A separate get-code action requests
 * a verification code for the phone number and starts a countdown on the get-code view.
 */
package com.zenvirel.ycgov.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.zenvirel.ycgov.base.model.User;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.CountDownTimerUtils;
import com.zenvirel.ycgov.utils.DesUtils;
import com.zenvirel.ycgov.utils.IDCardUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class PersonRegisterFragment extends BaseFragment {

    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_aff_eye)
    ImageView ivAffEye;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_aff_pwd)
    EditText etAffPwd;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.tv_aff_pwd)
    TextView tv_aff_pwd;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * Visibility flags for etPwd and etAffPwd, each toggled by its own eye icon; both start false,
     * so the first tap on either reveals that field.
     */
    private boolean pwdVisible = false;
    private boolean affPwdVisible = false;
    private CountDownTimerUtils countDownTimer;

    public static PersonRegisterFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        PersonRegisterFragment register = new PersonRegisterFragment();
        bundle.putString("args", args);
        register.setArguments(bundle);
        return register;
    }

    @Override
    protected void initData() {
        // The timer is given tvGetCode with 60000 and 1000; it is started only from clickGetCode.
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
    }

    /**
     * Flips the icon and the input type, flips the flag, then moves the cursor to the trimmed
     * text's length, e.g. to 6 for abc123; an empty or all-space field is left alone.
     */
    @OnClick(R.id.iv_eye)
    void onEyeStatus() {
        if (pwdVisible) {
            ivEye.setImageResource(R.mipmap.eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivEye.setImageResource(R.mipmap.eye_open);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        pwdVisible = !pwdVisible;
        if(!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            etPwd.setSelection(etPwd.getText().toString().trim().length());
        }
    }

    //设置字体颜色大小
    private void setLabels() {
        tv_name.setText(buildLabel("*姓　　名"));
        tv_account.setText(buildLabel("*账　　号"));
        tv_pwd.setText(buildLabel("*密　　码"));
        tv_aff_pwd.setText(buildLabel("*确认密码"));
        tv_email.setText(buildLabel("*邮　　箱"));
        tv_phone.setText(buildLabel("*手机号码"));
        tv_code.setText(buildLabel("*验  证  码"));
    }

    //字体颜色大小
    private SpannableStringBuilder buildLabel(String str) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.express_status_red));
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.color_282828));
        spanStr.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(span2, 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(45), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(45), 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Same steps as onEyeStatus, but on the confirmation field with its own flag, so the two
     * fields are shown or hidden separately.
     */
    @OnClick(R.id.iv_aff_eye)
    void onAffirmEyeStatus() {
        if (affPwdVisible) {
            ivAffEye.setImageResource(R.mipmap.eye_close);
            etAffPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivAffEye.setImageResource(R.mipmap.eye_open);
            etAffPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        affPwdVisible = !affPwdVisible;
        if(!TextUtils.isEmpty(etAffPwd.getText().toString().trim())) {
            etAffPwd.setSelection(etAffPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // A rejected phone number returns before the timer starts, so the countdown runs only when
        // a code request is sent.
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_phone_error_notice));
            return;
        }
        // The countdown starts before the request is made and is not stopped when sending fails;
        // sendVerCode reports the outcome only as a toast.
        countDownTimer.start();
        sendVerCode();
    }

    private void sendVerCode() {
        // Uses OkHttpUtils.post() rather than postString(); the reply carries no data used here,
        // only success or failure, each shown as a toast. The usage parameter is always 2.
        OkHttpUtils.post()
                .setUrl("https://hall.example/app/sendVerCode")
                .addParam("phone", etPhone.getText().toString().trim())
                .addParam("usage", String.valueOf(2))
                .build()
                .execute(new ResponseCallback<Result>() {
            @Override
            public void onResponse(Result result, int id) {
                if (result.success()) {
                    ToastUtils.showToast("发送成功");
                } else {
                    ToastUtils.showToast("发送失败");
                }
            }
        });
    }

    @OnClick(R.id.btn_register)
    void clickRegister() {
        // Checks run top to bottom and stop at the first failure with its own message: name not
        // empty, account a valid ID number, password length, confirmation equal to the password
        // after trimming, email, phone, then the code length.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_name_error_notice));
            return;
        }
        if (!IDCardUtils.isValidIdCard(etAccount.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_id_error_notice));
            return;
        }
        if (!CommonUtils.isValidPasswordLength(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_error_notice));
            return;
        }
        if (!etAffPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_pwd_com_error_notice));
            return;
        }
        if (!CommonUtils.containsIllegalChars(etEmail.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_email_error_notice));
            return;
        }
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_phone_error_notice));
            return;
        }
        // Only the length is checked, after trimming: " 123456 " passes, "12345" does not; the
        // content of the code is left to the server.
        if (etCode.getText().toString().trim().length() != 6) {
            ToastUtils.showToast(getActivity(), getString(R.string.register_code_error_notice));
            return;
        }
        requestPublicKey();
    }

    /**
     * A failed reply shows the server's msg, and a success with empty data stops with an empty-key
     * message; only a non-empty key reaches submitRegister.
     */
    public void requestPublicKey() {
        OkHttpUtils.postString()
                .setUrl("https://hall.example/app/getMD5")
                .addParam("plainText", etAccount.getText().toString().trim())
                .build()
                .execute(new ResponseCallback<Result<String>>() {
            @Override
            public void onResponse(Result<String> result, int id) {
                if (result.success()) {
                    if (TextUtils.isEmpty(result.data)) {
                        ToastUtils.showToast("获取公钥为空");
                        return;
                    }
                    //获取公钥加密userPwd
                    submitRegister(result.data);
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    private void submitRegister(String publicKey) {
        try {
            //获取userPwd并des加密
            String idCard = etAccount.getText().toString().trim();
            String userPwd = etPwd.getText().toString().trim();
            // Password and key are both turned to bytes with the platform default charset; the
            // encrypted string replaces the plain password in the JSON and is kept for autoLogin.
            String des3Data = DesUtils.encryptWithKey(userPwd.getBytes(), publicKey.getBytes());
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("realName", etName.getText().toString().trim());
            dataMap.put("IDCard", idCard);
            dataMap.put("userPwd", des3Data);
            dataMap.put("email", etEmail.getText().toString().trim());
            dataMap.put("phone", etPhone.getText().toString().trim());
            dataMap.put("verCode", etCode.getText().toString().trim());

            PostStringBuilder builder = OkHttpUtils.postString()
                    .setUrl("https://hall.example/app/personRegister");
            // idCard and des3Data are effectively final locals, so this callback captures them and
            // logs in with exactly what was registered, without asking for a new key.
            builder.setJsonParams(dataMap).build().execute(new ResponseCallback<Result>() {
                @Override
                public void onResponse(Result response, int id) {
                    if(response.success()) {
                        autoLogin(idCard, des3Data);
                    }else{
                        ToastUtils.showToast(response.msg);
                    }
                }
            });
        } catch (Exception e) {
            // An exception during encryption or request setup is printed and registration goes no
            // further; no toast is shown.
            e.printStackTrace();
        }
    }

    /**
     * Sends the same IDCard and userPwd fields as the login screen, but userPwd arrives already
     * encrypted from submitRegister, so no key request comes before it.
     */
    private void autoLogin(String loginId, String userPwd) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("IDCard", loginId);
        dataMap.put("userPwd", userPwd);
        PostStringBuilder builder = OkHttpUtils.postString()
                .setUrl("https://hall.example/app/personLogin");
        builder.setJsonParams(dataMap).build().execute(new LoginCallback());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_register;
    }

    /**
     * There is no redirect here: success saves the session as a person account, opens home, then
     * calls onBackPressed on the activity before the success toast; failure shows the server's
     * msg.
     */
    private class LoginCallback extends ResponseCallback<Result<User>> {
        @Override
        public void onResponse(Result<User> result, int id) {
            if (result.success()) {
                PreferenceUtils.getInstance().saveLoginInfo(result.data.userID, result.data.token, result.data.isAuthFlag, LoginActivity.ACCOUNT_TYPE_PERSON);
                Navigator.getInstance().navigateToHome();
                Objects.requireNonNull(getActivity()).onBackPressed();
                ToastUtils.showToast("注册成功");
            } else {
                ToastUtils.showToast(result.msg);
            }
        }
    }
}
