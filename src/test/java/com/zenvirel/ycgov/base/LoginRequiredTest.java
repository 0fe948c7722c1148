/*
 * Follows a logged-out user from a guarded home item to the login screen and back to the route
 * they first asked for. The first intent carries the route as the redirect extra; the
 * LoginActivity built from that same intent must open the route's screen after login and start
 * nothing else.
 */
package com.zenvirel.ycgov.base;

import android.content.Intent;
import android.view.View;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.view.activity.ExpressActivity;
import com.zenvirel.ycgov.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginRequiredTest extends AppTest {

    @Test
    public void aLoggedOutUserIsSentToLoginWithTheRouteToComeBackTo() {
        // Built with a controller, not launched, so the test can pause and stop it before the
        // login screen takes over.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        clickText(main.get(), "证照寄递");
        Intent login = nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/home/express_list", login.getStringExtra("redirect"));
        assertEquals("请先登录", lastToast());

        // The main screen is moved to the background as a real navigation would leave it, before
        // the login activity is set up from the captured intent.
        main.pause().stop();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login form is page 0 of the screen's view pager.
        View form = page(screen, R.id.viewPager, 0);
        type(form, R.id.et_identity, PERSON_ID);
        type(form, R.id.et_pwd, PERSON_PWD);
        click(form, R.id.btn_login);
        // A successful login starts the screen of the redirect route.
        assertEquals(ExpressActivity.class.getName(), nextIntent().getComponent().getClassName());
        waitUntil("the login to end", screen::isFinishing);
        // Once ExpressActivity is taken, no further activity is queued, so the login opens the
        // target once and does not also return to the main screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
