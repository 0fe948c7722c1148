/*
 * Checks the my tab of the main activity in each login state and the screens it leads to. Logged
 * out, it shows the login and register links. Logged in, it shows the name, tv_aut_state and
 * logout for a person, and it opens the person and enterprise data editors, the web entries and
 * the routed my screen. Values read back from the hall show what the backend stored.
 */
package com.zenvirel.ycgov.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.my.view.activity.EntDataActivity;
import com.zenvirel.ycgov.my.view.activity.MyActivity;
import com.zenvirel.ycgov.my.view.activity.PersonDataActivity;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyTabTest extends AppTest {

    /**
     * Switches to the tab and returns the same activity so calls can be chained.
     */
    private static MainActivity myTab(MainActivity main) {
        click(main, R.id.rb_my);
        return main;
    }

    @Test
    public void loggedOutTheTabOffersLoginAndRegistration() {
        MainActivity main = myTab(launch(MainActivity.class));
        assertEquals(View.VISIBLE, view(main, R.id.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_exit).getVisibility());
        click(main, R.id.tv_register);
        // Only the started intent is checked; the register and login activities are not built.
        assertEquals("com.zenvirel.ycgov.login.activity.RegisterActivity", nextIntent().getComponent().getClassName());
        click(main, R.id.tv_login);
        assertEquals("com.zenvirel.ycgov.login.activity.LoginActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    public void aPersonSeesNameStateAndFundAndLogsOut() {
        MainActivity main = myTab(loggedIn(0, PERSON_ID, PERSON_PWD));
        waitUntil("the name", () -> "王小明".equals(text(main, R.id.tv_name)));
        assertEquals("已认证", text(main, R.id.tv_aut_state));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_my_fund).getVisibility());
        // Logging out asks first; only the positive button sends the logout, after which the tab
        // falls back to the login block.
        click(main, R.id.btn_exit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("注销成功");
        assertFalse(CommonUtils.isLoggedIn());
        waitUntil("the logged-out page", () -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPersonEditsTheirDataAndItIsSaved() {
        MainActivity main = myTab(loggedIn(0, PERSON_ID, PERSON_PWD));
        click(main, R.id.iv_head);
        PersonDataActivity data = next(PersonDataActivity.class);
        waitUntil("the user's data", () -> PERSON_ID.equals(text(data, R.id.tv_ID)));
        assertEquals("银川市兴庆区解放西街1号", text(data, R.id.et_deliveryAddress));
        // An empty email is rejected locally, so the toast is read at once.
        type(data, R.id.et_email, "");
        click(data, R.id.btn_confirm);
        assertEquals(data.getString(R.string.edit_data_email_error_notice), lastToast());
        type(data, R.id.et_email, "wang@example.com");
        type(data, R.id.et_deliveryAddress, "银川市兴庆区文化街9号");
        // The real token is kept so it can be put back after the ended-session check.
        String token = CommonUtils.getToken();
        PreferenceUtils.getInstance().saveLoginInfo(1, "ended", true, 1); // a session the backend has ended
        click(data, R.id.btn_confirm);
        waitForToast("登录已失效，请重新登录");
        // The wait gives any reload triggered by the ended session time to run; the typed email
        // must still be shown afterwards.
        waitASecond("a reload, if any");
        assertEquals("wang@example.com", text(data, R.id.et_email));
        // With the real token back, the same edits save, the screen finishes and the hall holds
        // the new address.
        PreferenceUtils.getInstance().saveLoginInfo(1, token, true, 1);
        click(data, R.id.btn_confirm);
        waitForToast("修改成功");
        assertTrue(data.isFinishing());
        assertEquals("银川市兴庆区文化街9号", hall.person(PERSON_ID).getString("deliveryAddress"));
    }

    @Test
    public void anEnterpriseSeesItsOwnDeliveryAddressAndSavesIt() {
        MainActivity main = myTab(loggedIn(1, ENT_CODE, ENT_PWD));
        waitUntil("the name", () -> "银川云启科技有限公司".equals(text(main, R.id.tv_name)));
        assertEquals("未认证", text(main, R.id.tv_aut_state));
        click(main, R.id.iv_head);
        EntDataActivity data = next(EntDataActivity.class);
        waitUntil("the enterprise's data", () -> ENT_CODE.equals(text(data, R.id.tv_unique_code)));
        assertEquals("银川市金凤区宁安大街88号", text(data, R.id.et_deliveryAddress));
        // Only the receiver is changed; the delivery address is asserted unchanged in the hall
        // afterwards, so the untouched fields are sent back as loaded.
        type(data, R.id.et_receiver, "刘洋");
        httpsOnly(() -> {
            click(data, R.id.btn_confirm);
            waitForToast("修改成功");
        });
        assertEquals("刘洋", hall.enterprise(ENT_CODE).getString("receiver"));
        assertEquals("银川市金凤区宁安大街88号", hall.enterprise(ENT_CODE).getString("deliveryAddress"));
    }

    @Test
    public void theWebEntriesOpenTheirPagesWithTheLogin() {
        MainActivity main = myTab(loggedIn(0, PERSON_ID, PERSON_PWD));
        click(main, R.id.rl_invite_download);
        // The download entry passes its link in the url extra.
        assertEquals("https://www.pgyer.com/APP_SHORT_ID", nextIntent().getStringExtra("url"));
        click(main, R.id.rl_my_matter);
        Intent matters = nextIntent();
        assertEquals(BrowserActivity.class.getName(), matters.getComponent().getClassName());
        assertTrue(matters.getStringExtra("url").startsWith("https://"));
        // For a person login the matters page gets the token, userID 1 and an empty entID.
        assertTrue(matters.getStringExtra("url").endsWith("&token=" + CommonUtils.getToken() + "&userID=1&entID="));
        click(main, R.id.rl_real_name);
        assertEquals("个人认证", nextIntent().getStringExtra("title"));
    }

    @Test
    public void theMyScreenOpensWhenRouted() {
        launch(MainActivity.class);
        // Navigating the /my/main route must start the my activity.
        ARouter.getInstance().build("/my/main").navigation();
        next(MyActivity.class);
    }
}
