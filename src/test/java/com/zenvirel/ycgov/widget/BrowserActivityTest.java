package com.zenvirel.ycgov.widget;

import android.content.Intent;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BrowserActivityTest extends AppTest {

    /**
     * Hands the page's navigation to the browser's WebViewClient, as the page would.
     */
    public static boolean bridge(BrowserActivity browser, String url) throws ReflectiveOperationException {
        waitUntil("the web view", () -> browser.findViewById(R.id.x5WebView) != null);
        Field client = BrowserActivity.class.getDeclaredField("webViewClient");
        client.setAccessible(true);
        return ((WebViewClient) client.get(browser)).shouldOverrideUrlLoading((WebView) browser.findViewById(R.id.x5WebView), url);
    }

    public static BrowserActivity open(String title, String url) {
        return Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app(), BrowserActivity.class).putExtra("title", title).putExtra("url", url)).setup().get();
    }

    @Test
    public void theLoginBridgeLogsOutAndOpensTheLogin() throws Exception {
        login(0, PERSON_ID, PERSON_PWD);
        assertTrue(CommonUtils.isLoggedIn());
        BrowserActivity browser = open(null, "http://citizens-hall.example/YC_citizensHall/views/interactive/myConsult.html");
        assertEquals("浏览", text(browser, R.id.tv_title));
        assertTrue(bridge(browser, "zenvirel://app.bridge.example?login=1"));
        assertEquals("请先登录", lastToast());
        assertFalse(CommonUtils.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void otherPagesStayInTheBrowser() throws Exception {
        BrowserActivity browser = open("办事指南", "http://hall.example/guide.html");
        assertEquals("办事指南", text(browser, R.id.tv_title));
        assertFalse(bridge(browser, "http://hall.example/next.html"));
    }
}
