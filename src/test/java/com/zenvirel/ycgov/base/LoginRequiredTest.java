package com.zenvirel.ycgov.base;

import android.content.Intent;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.login.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginRequiredTest extends AppTest {

    @Test
    public void aLoggedOutUserIsSentToLoginWithTheRouteToComeBackTo() {
        MainActivity main = launch(MainActivity.class);
        clickText(main, "证照寄递");
        Intent login = nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/home/express_list", login.getStringExtra("redirect"));
        assertEquals("请先登录", lastToast());
    }
}
