/*
 * Handles personal-account login. After the ID number and password pass local checks, it asks the
 * server for a key, sending the ID number as plainText, encrypts the password with that key, and
 * posts ID and encrypted password as JSON. The two requests are chained through callbacks, so the
 * key request must finish before the login request is built. On success the returned user data is
 * saved as a person-type login. The screen then either closes or, when a redirect path came in its
 * arguments, waits for user info before routing there.
 */
package com.zenvirel.ycgov.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.ResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.User;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.DesUtils;
import com.zenvirel.ycgov.utils.IDCardUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;

import java.util.HashMap;
import java.util.Objects;

public class PersonLoginFragment extends BaseFragment {

    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_login_eye)
    ImageView ivLoginEye;

    /**
     * Tracks whether etPwd shows plain text; it starts false, so the first tap on the eye icon
     * reveals the password.
     */
    private boolean pwdVisible = false;

    /**
     * Filled from the arguments in initData; a null or empty path means a successful login just
     * finishes the activity.
     */
    private String redirectToWhenSuccess;
    private int redirectHomePage = -1;
    private Bundle redirectData;

    /**
     * Packs the redirect settings into the arguments Bundle, so they survive fragment recreation
     * and are read back by initData under the same keys.
     */
    public static PersonLoginFragment newInstance(String redirectToWhenSuccess, int homePage, Bundle data) {
        Bundle args = new Bundle();
        PersonLoginFragment fragment = new PersonLoginFragment();
        args.putString("redirectToWhenSuccess", redirectToWhenSuccess);
        args.putInt("redirectHomePage", homePage);
        args.putBundle("redirectData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Relies on newInstance having set arguments; with assertions disabled, a fragment created
        // another way fails on the next line with a NullPointerException.
        assert args != null;
        redirectToWhenSuccess = args.getString("redirectToWhenSuccess");
        redirectHomePage = args.getInt("redirectHomePage");
        redirectData = args.getBundle("redirectData");
    }

    @OnClick(R.id.iv_login_eye)
    void clickPwdEye() {
        if (pwdVisible) {
            ivLoginEye.setImageResource(R.mipmap.eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivLoginEye.setImageResource(R.mipmap.eye_open);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        pwdVisible = !pwdVisible;
        // After the input type changes, the cursor is moved to the trimmed text's length, e.g. to
        // 3 for abc; an empty or all-space field is left alone.
        if(!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            etPwd.setSelection(etPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tv_modify_pwd)
    void modifyPwd() {
        Navigator.getInstance().navigateToModifyPwd();
    }

    @OnClick(R.id.tv_register)
    void intoRegister() {
        Navigator.getInstance().navigateToRegister();
    }

    @OnClick(R.id.btn_login)
    void login() {
        // Checks run in order, and the first failure shows its message and returns, so no request
        // is sent until both the ID number and the password length are accepted.
        if (!IDCardUtils.isValidIdCard(etIdentity.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.login_id_error_notice));
            return;
        }
        if (!CommonUtils.isValidPasswordLength(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.login_pwd_error_notice));
            return;
        }
        requestPublicKey();
    }

    /**
     * A failed reply shows the server's msg, and a success with empty data shows an empty-key
     * message and stops; only a non-empty key reaches submitLogin.
     */
    public void requestPublicKey() {
        OkHttpUtils.postString()
                .setUrl("https://hall.example/app/getMD5")
                .addParam("plainText", etIdentity.getText().toString().trim())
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
                    submitLogin(result.data);
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    //user login
    private void submitLogin(String data) {
        try {
            //获取userPwd并des加密
            String idCard = etIdentity.getText().toString().trim();
            String userPwd = etPwd.getText().toString().trim();
            //des加密后数据
            String des3Data = DesUtils.encryptWithKey(userPwd.getBytes(), data.getBytes());
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("IDCard", idCard);
            dataMap.put("userPwd", des3Data);
            PostStringBuilder builder = OkHttpUtils.postString()
                    .setUrl("https://hall.example/app/personLogin");
            // LoginCallback is an inner class, so it reads this fragment's redirect fields when
            // the reply arrives.
            builder.setJsonParams(dataMap).build().execute(new LoginCallback());
        } catch (Exception e) {
            // An exception while encrypting or building the request is printed and the login goes
            // no further; no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_login;
    }

    private class LoginCallback extends ResponseCallback<Result<User>> {
        @Override
        public void onResponse(Result<User> result, int id) {
            if (result.success()) {
                // Stores userID, token and isAuthFlag with the person account type first, so the
                // login is recorded before any navigation or finishing happens.
                PreferenceUtils.getInstance().saveLoginInfo(result.data.userID, result.data.token, result.data.isAuthFlag, LoginActivity.ACCOUNT_TYPE_PERSON);
                // With a redirect path, the observer is tied to the activity's lifecycle and
                // navigates only once a non-null UserInfo arrives; without one, the activity
                // finishes at once. The success toast shows right away in both cases.
                if (!TextUtils.isEmpty(redirectToWhenSuccess)) {
                    // the screen stays until the user's info is loaded, then opens the target
                    UserInfoLiveData.getInstance().observe(getActivity(), this::navigateTo);
                } else {
                    Objects.requireNonNull(getActivity()).finish();
                }
                ToastUtils.showToast("登录成功");
            } else {
                ToastUtils.showToast(result.msg);
            }
        }

        private void navigateTo(UserInfo data) {
            // null is the value from before the login; the loaded info follows
            if (data != null) {
                // redirectToWhenSuccess is used as an ARouter path; redirectData, when present, is
                // attached as extras, and the activity finishes after navigation starts.
                Postcard target = ARouter.getInstance().build(redirectToWhenSuccess);
                if (redirectData != null) {
                    target.with(redirectData);
                }
                target.navigation();
                Objects.requireNonNull(getActivity()).finish();
            }
        }
    }
}
