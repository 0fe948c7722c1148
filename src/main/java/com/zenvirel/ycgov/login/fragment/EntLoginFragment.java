/*
 * Runs the enterprise login form. It checks the credit code and password locally, requests a key
 * string for the credit code, DES-encrypts the password with that key and posts both to the
 * enterprise login endpoint. On success it saves the enterprise id, token and auth flag as an
 * enterprise account. It then either closes the host activity or, when a redirect route was
 * supplied, waits on EntInfoLiveData for non-null info before navigating there and closing. The
 * redirect values travel through the arguments written by newInstance and read back in
 * readArguments.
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
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.ResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.Ent;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.DesUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Objects;

public class EntLoginFragment extends BaseFragment {

    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_login_eye)
    ImageView ivLoginEye;

    /**
     * True while the password is shown as plain text; clickPwdEye flips it after changing the
     * input type.
     */
    private boolean passwordVisible = false;
    private String redirectToWhenSuccess;
    private Bundle redirectData;
    /**
     * Stays -1 until readArguments copies in the value given to newInstance.
     */
    private int redirectHomePage = -1;

    /**
     * Stores all three redirect values in the arguments bundle, where readArguments reads them
     * back under the same keys; a null route or bundle is stored as null.
     */
    public static EntLoginFragment newInstance(String redirectToWhenSuccess, int redirectHomePage, Bundle redirectData) {

        Bundle args = new Bundle();
        EntLoginFragment fragment = new EntLoginFragment();
        args.putString("redirectToWhenSuccess", redirectToWhenSuccess);
        args.putInt("redirectHomePage", redirectHomePage);
        args.putBundle("redirectData", redirectData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        // readArguments expects newInstance to have set the arguments.
        assert arguments != null;
        redirectToWhenSuccess = arguments.getString("redirectToWhenSuccess");
        redirectHomePage = arguments.getInt("redirectHomePage");
        redirectData = arguments.getBundle("redirectData");
    }


    @OnClick(R.id.iv_login_eye)
    void clickPwdEye() {
        // When the password is visible, this hides it with the password variation and the
        // closed-eye icon; otherwise it shows it with the visible variation and the open-eye icon.
        if (passwordVisible) {
            ivLoginEye.setImageResource(R.mipmap.eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivLoginEye.setImageResource(R.mipmap.eye_open);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        passwordVisible = !passwordVisible;
        // The cursor moves to the end of the trimmed text; a blank field leaves the cursor where
        // it is.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim()))
            etPwd.setSelection(etPwd.getText().toString().trim().length());
    }

    @OnClick(R.id.tv_modify_pwd)
    void modifyPwd() {
        Navigator.getInstance().navigateToModifyPwd();
    }


    @OnClick(R.id.tv_register)
    void intoRegister() {
        Navigator.getInstance().navigateToRegister();
    }

    /**
     * Validation runs before any network call. A failing credit code or password length shows its
     * own toast and returns, so requestPublicKey runs only when both trimmed inputs pass.
     */
    @OnClick(R.id.btn_login)
    public void login() {
        //校验用户名和密码输入是否符合规则
        if (!CommonUtils.isValidCreditCode(etLicense.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.login_license_error_notice));
            return;
        }

        if (!CommonUtils.isValidPasswordLength(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.login_pwd_error_notice));
            return;
        }

        //校验成功后提交用户名和密码
        requestPublicKey();

    }

    /**
     * First of two chained requests: posts the trimmed credit code as plainText and uses the
     * returned data string as the encryption key. A failed result shows the server message and an
     * empty key shows its own toast; in both cases login stops there.
     */
    public void requestPublicKey() {
        OkHttpUtils.postString()
                .setUrl("https://service-hall.example/hall-web/app/getMD5")
                .addParam("plainText", etLicense.getText().toString().trim())
                .build()
                .execute(new ResponseCallback<Result<String>>() {
                    @Override
                    public void onResponse(Result<String> result, int id) {
                        if (result.success()) {
                            if (TextUtils.isEmpty(result.data)) {
                                ToastUtils.showToast("获取公钥为空");
                                return;
                            }
                            encryptAndLogin(result.data);
                        } else ToastUtils.showToast(result.msg);
                    }
                });
    }

    /**
     * Second step, run only from the key callback. It reads both fields again, encrypts the
     * password bytes with the key bytes and posts the result.
     */
    private void encryptAndLogin(String key) {
        try {
            String uniqueCode = etLicense.getText().toString().trim();
            //密码做DES加密
            String pwd = DesUtils.encryptWithKey(etPwd.getText().toString().trim().getBytes(), key.getBytes());
            // The login body is sent as JSON with uniqueCode holding the credit code and entPwd
            // holding the encrypted password.
            HashMap<String, Object> params = new HashMap<>();
            params.put("uniqueCode", uniqueCode);
            params.put("entPwd", pwd);
            OkHttpUtils.postString().
                    setUrl("https://service-hall.example/hall-web/app/entLogin")
                    .setJsonParams(params)
                    .build()
                    .execute(new ResponseCallback<Result<Ent>>() {
                        @Override
                        public void onResponse(Result<Ent> result, int id) {
                            // Login data is saved first, before the screen decides how to leave,
                            // so it is stored whether or not a redirect follows.
                            if (result.success()) {
                                //登录成功，保存用户数据
                                PreferenceUtils.getInstance().saveLoginInfo(result.data.entID, result.data.token, result.data.isAuthFlag, LoginActivity.ACCOUNT_TYPE_ENT);

                                // With no redirect route the host activity closes at once; the
                                // success toast shows in both branches.
                                if (!TextUtils.isEmpty(redirectToWhenSuccess)) {
                                    //回调不为空，观察用户信息变化，信息到后再关闭
                                    EntInfoLiveData.getInstance().observe(getActivity(),info -> {
                                        handleEntInfo(info);
                                    });
                                } else {
                                    Objects.requireNonNull(getActivity()).finish();
                                }
                                ToastUtils.showToast("登录成功");
                            } else {
                                ToastUtils.showToast(result.msg);
                            }
                        }

                        private void handleEntInfo(EntInfo info) {
                            // null is the value from before the login; the loaded info follows
                            if (info != null) {
                                // Builds the route from the redirect string and adds the stored
                                // bundle as extras only when one was passed. The login screen
                                // closes after the navigation call.
                                Postcard card = ARouter.getInstance().build(redirectToWhenSuccess);
                                if (redirectData != null)
                                    card.with(redirectData);
                                card.navigation();
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ent_login;
    }

}
