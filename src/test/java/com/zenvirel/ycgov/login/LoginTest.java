/*
 * Logs people and enterprises in through the login activity and checks what is kept afterwards.
 * That means the stored login type and ids, and a fresh main activity whose my tab shows the name.
 * Refusals by the backend and fields rejected by the form itself must both leave the user logged
 * out.
 */
package com.zenvirel.ycgov.login;

import android.view.View;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.utils.CommonUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * Launches a new main activity, so what is checked is the saved login rather than the screen
     * the login ended on; the name arrives asynchronously, and the exit button replaces the login
     * block.
     */
    private static void seesOnTheMyTab(String name) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_my);
        waitUntil("the user on the my tab", () -> name.equals(text(main, R.id.tv_name)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_exit).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void aPersonLogsInAndTheLoginIsKept() {
        // Login tab 0 is for people and is stored as login type 1; the enterprise tab 1 is stored
        // as type 2.
        httpsOnly(() -> login(0, PERSON_ID, PERSON_PWD));
        assertEquals("登录成功", lastToast());
        assertEquals(1, CommonUtils.getLoginType());
        assertEquals(1, CommonUtils.getLoginUserId());
        seesOnTheMyTab("王小明");
    }

    @Test
    public void anEnterpriseLogsInAndTheLoginIsKept() {
        httpsOnly(() -> login(1, ENT_CODE, ENT_PWD));
        assertEquals(2, CommonUtils.getLoginType());
        assertEquals(1, CommonUtils.getLoginEntId());
        seesOnTheMyTab("银川云启科技有限公司");
    }

    @Test
    public void theBackendRefusesAWrongPasswordAndAnUnknownUser() {
        LoginActivity login = launch(LoginActivity.class);
        // Page 0 of the pager holds the person form; the wrong password and the unknown id both
        // reach the backend, so their toasts are awaited.
        View form = page(login, R.id.viewPager, 0);
        type(form, R.id.et_identity, PERSON_ID);
        type(form, R.id.et_pwd, "wrong1234");
        click(form, R.id.btn_login);
        waitForToast("密码错误");
        // Only the id changes; the wrong password from before is still typed.
        type(form, R.id.et_identity, "110101199003077774");
        click(form, R.id.btn_login);
        waitForToast("用户不存在");
        assertFalse(login.isFinishing());
        assertFalse(CommonUtils.isLoggedIn());
    }

    @Test
    public void malformedFieldsAreCaughtBeforeAnythingIsSent() {
        LoginActivity login = launch(LoginActivity.class);
        View person = page(login, R.id.viewPager, 0);
        // This id fails its check character; the five-character password below is then refused the
        // same way.
        type(person, R.id.et_identity, "640104199001011230");
        type(person, R.id.et_pwd, PERSON_PWD);
        click(person, R.id.btn_login);
        assertEquals(login.getString(R.string.login_id_error_notice), lastToast());
        type(person, R.id.et_identity, PERSON_ID);
        type(person, R.id.et_pwd, "12345");
        click(person, R.id.btn_login);
        assertEquals(login.getString(R.string.login_pwd_error_notice), lastToast());
        View ent = page(login, R.id.viewPager, 1);
        type(ent, R.id.et_license, "91640100MA76E12341");
        type(ent, R.id.et_pwd, ENT_PWD);
        click(ent, R.id.btn_login);
        assertEquals(login.getString(R.string.login_license_error_notice), lastToast());
        assertFalse(CommonUtils.isLoggedIn());
    }
}
