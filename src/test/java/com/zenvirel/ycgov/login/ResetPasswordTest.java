/*
 * Resets a password through the modify-password activity, page 0 for a person and page 1 for an
 * enterprise, using the code the hall sent to the phone. Each case then logs in with the new
 * password.
 */
package com.zenvirel.ycgov.login;

import android.view.View;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.login.activity.ModifyPwdActivity;
import com.zenvirel.ycgov.utils.CommonUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResetPasswordTest extends AppTest {

    /**
     * The code is requested and read inside one httpsOnly block, so reading it from the hall comes
     * after the send succeeded; the activity must finish on success.
     */
    private void reset(int tab, String account, String phone, String password) {
        ModifyPwdActivity modify = launch(ModifyPwdActivity.class);
        View form = page(modify, R.id.viewPager, tab);
        type(form, R.id.et_ID, account);
        type(form, R.id.et_phone, phone);
        httpsOnly(() -> {
            click(form, R.id.tv_get_code);
            waitForToast("发送成功");
            type(form, R.id.et_code, hall.codeSentTo(phone, 3));
            type(form, R.id.et_new_pwd, password);
            type(form, R.id.et_affirm_pwd, password);
            click(form, R.id.btn_aff);
            waitForToast("修改成功");
        });
        assertTrue(modify.isFinishing());
    }

    @Test
    public void aPersonsNewPasswordReplacesTheOldOne() {
        // The old password must now be refused by the backend before the new one logs in.
        reset(0, PERSON_ID, "13800000001", "newpass88");
        LoginActivity login = launch(LoginActivity.class);
        View form = page(login, R.id.viewPager, 0);
        type(form, R.id.et_identity, PERSON_ID);
        type(form, R.id.et_pwd, PERSON_PWD);
        click(form, R.id.btn_login);
        waitForToast("密码错误");
        login(0, PERSON_ID, "newpass88");
        assertEquals(1, CommonUtils.getLoginType());
    }

    @Test
    public void anEnterpriseResetsItsPassword() {
        reset(1, ENT_CODE, "13900000001", "entnew123");
        login(1, ENT_CODE, "entnew123");
        assertEquals(2, CommonUtils.getLoginType());
    }
}
