/*
 * Registers a person and an enterprise through the two pager pages of the register activity,
 * taking the SMS code from the test hall. It then checks that the account is stored and the user
 * is logged in. The refusal case reuses one person page for a taken id, a wrong code and an
 * expired one.
 */
package com.zenvirel.ycgov.login;

import android.view.View;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.login.activity.RegisterActivity;
import com.zenvirel.ycgov.utils.CommonUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {
    /**
     * An id with no account in the hall, used for the newly registered person.
     */
    private static final String NEW_ID = "110101199003077774";
    private static final String PHONE = "13700000009";

    /**
     * Fills page 0 with matching password fields and requests a code, waiting for the send toast;
     * the code itself is left for the caller, which reads it from the hall.
     */
    private View personForm(RegisterActivity register, String idCard) {
        View form = page(register, R.id.viewPager, 0);
        type(form, R.id.et_name, "赵敏");
        type(form, R.id.et_account, idCard);
        type(form, R.id.et_pwd, "zm123456");
        type(form, R.id.et_aff_pwd, "zm123456");
        type(form, R.id.et_email, "zm@example.com");
        type(form, R.id.et_phone, PHONE);
        click(form, R.id.tv_get_code);
        waitForToast("发送成功");
        return form;
    }

    @Test
    public void aPersonRegistersAndIsLoggedIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        httpsOnly(() -> {
            View form = personForm(register, NEW_ID);
            // After a send the get-code link stops being clickable.
            assertFalse(view(form, R.id.tv_get_code).isClickable());
            type(form, R.id.et_code, hall.codeSentTo(PHONE, 2));
            click(form, R.id.btn_register);
            // A person's registration ends on the main activity, already logged in as type 1.
            next(MainActivity.class);
        });
        assertEquals("注册成功", lastToast());
        assertNotNull(hall.person(NEW_ID));
        assertEquals(1, CommonUtils.getLoginType());
    }

    @Test
    public void anEnterpriseRegistersAndIsLoggedIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        View form = page(register, R.id.viewPager, 1);
        type(form, R.id.et_org_name, "银川丰禾农业发展有限公司");
        type(form, R.id.et_account, "91640100MA76F5678R");
        type(form, R.id.et_lp_name, "周强");
        type(form, R.id.et_ID, PERSON_ID);
        type(form, R.id.et_lp_phone, "13900000005");
        type(form, R.id.et_pwd, "fh123456");
        type(form, R.id.et_aff_pwd, "fh123456");
        type(form, R.id.et_email, "fh@example.com");
        type(form, R.id.et_phone, "13900000005");
        type(form, R.id.et_company_address, "银川市西夏区文萃北街5号");
        httpsOnly(() -> {
            click(form, R.id.tv_get_code);
            waitForToast("发送成功");
            type(form, R.id.et_code, hall.codeSentTo("13900000005", 2));
            click(form, R.id.btn_register);
            waitForToast("注册成功");
        });
        // The enterprise page finishes its activity instead, and the stored address shows the
        // extra enterprise fields are sent.
        assertTrue(register.isFinishing());
        assertEquals(2, CommonUtils.getLoginType());
        assertEquals("银川市西夏区文萃北街5号", hall.enterprise("91640100MA76F5678R").getString("address"));
    }

    @Test
    public void aTakenIdAndAWrongOrExpiredCodeAreRefused() {
        RegisterActivity register = launch(RegisterActivity.class);
        // PERSON_ID already has an account, so the hall refuses it even with a correct code.
        View form = personForm(register, PERSON_ID);
        type(form, R.id.et_code, hall.codeSentTo(PHONE, 2));
        click(form, R.id.btn_register);
        waitForToast("该身份证号已注册");

        type(form, R.id.et_account, NEW_ID);
        String sent = hall.codeSentTo(PHONE, 2);
        // Adds one to the sent code and wraps at a million, so the typed code always differs and
        // keeps six digits: 123456 becomes 123457, and 999999 becomes 000000.
        type(form, R.id.et_code, String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        click(form, R.id.btn_register);
        waitForToast("验证码错误");

        // Refills the page and requests a fresh code, so the expiry case does not reuse one
        // already refused.
        personForm(register, NEW_ID);
        type(form, R.id.et_code, hall.codeSentTo(PHONE, 2));
        // Moves the hall's clock six minutes (360000 ms) past the send, after which the hall
        // reports the code expired.
        hall.advanceClock(6 * 60 * 1000);
        click(form, R.id.btn_register);
        waitForToast("验证码已过期");
        assertFalse(CommonUtils.isLoggedIn());
    }
}
