/*
 * Tests the in-app browser under Robolectric without loading any page. Each test builds the
 * activity from an intent with a title and a URL, then calls the web view's own clients directly:
 * a URL goes to shouldOverrideUrlLoading, or a prompt to onJsConfirm. It then checks what follows:
 * the title shown, a toast, the next started intent, a dialog, or the activity finishing.
 */
package com.zenvirel.ycgov.widget;

import android.content.Intent;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.my.view.activity.RealNameActivity;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BrowserActivityTest extends AppTest {

    /**
     * Hands the page's navigation to the browser's WebViewClient, as the page would.
     */
    public static boolean bridge(BrowserActivity browser, String url) {
        // The return value follows the WebViewClient contract: true means the activity handled the
        // URL itself, and false leaves the web view to load it.
        WebView page = webView(browser);
        return page.getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    private static WebView webView(BrowserActivity browser) {
        // The client is polled until it is no longer null, so that bridge never calls
        // shouldOverrideUrlLoading on a missing client.
        waitUntil("the web view", () -> ((WebView) view(browser, R.id.x5WebView)).getWebViewClient() != null);
        return view(browser, R.id.x5WebView);
    }

    public static BrowserActivity open(String title, String url) {
        // setup() runs the activity through create, start and resume. The title may be null, as in
        // the first test.
        return Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app(), BrowserActivity.class).putExtra("title", title).putExtra("url", url)).setup().get();
    }

    @Test
    public void theLoginBridgeLogsOutAndOpensTheLogin() {
        login(0, PERSON_ID, PERSON_PWD);
        assertTrue(CommonUtils.isLoggedIn());
        // With no title extra, the header falls back to "浏览", as the next assertion shows.
        BrowserActivity browser = open(null, "http://citizens-hall.example/YC_citizensHall/views/interactive/myConsult.html");
        assertEquals("浏览", text(browser, R.id.tv_title));
        // The login bridge is only observable because the user was logged in first: it must log
        // out, show the toast and start LoginActivity.
        assertTrue(bridge(browser, "zenvirel://app.bridge.example?login=1"));
        assertEquals("请先登录", lastToast());
        assertFalse(CommonUtils.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void otherPagesStayInTheBrowserAndTheOtherBridgesAct() {
        BrowserActivity browser = open("办事指南", "http://hall.example/guide.html");
        assertEquals("办事指南", text(browser, R.id.tv_title));
        // An ordinary link answers false, so the page stays inside the browser.
        assertFalse(bridge(browser, "http://hall.example/next.html"));
        assertTrue(bridge(browser, "zenvirel://app.bridge.example?needAuth=1"));
        assertEquals(RealNameActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(bridge(browser, "zenvirel://app.bridge.example?back=1"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void thePagesConfirmIsADialogAndTheCloseIconCloses() {
        BrowserActivity browser = open("办事指南", "http://hall.example/guide.html");
        // Index 0 records confirm and index 1 records cancel. The array lets the anonymous
        // JsResult write to state the lambdas below can read.
        boolean[] answered = new boolean[2];
        JsResult result = new JsResult() {
            @Override
            public void cancel() {
                answered[1] = true;
            }

            @Override
            public void confirm() {
                answered[0] = true;
            }
        };
        webView(browser).getWebChromeClient().onJsConfirm(webView(browser), "http://hall.example/guide.html", "确认提交？", result);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认提交？", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits rather than asserting at once, in case the answer reaches the JsResult after the
        // click returns.
        waitUntil("the page's confirm", () -> answered[0]);
        webView(browser).getWebChromeClient().onJsConfirm(webView(browser), "http://hall.example/guide.html", "放弃填写？", result);
        // Cancelling the dialog itself, not pressing a button, must still reach the same
        // JsResult's cancel.
        ShadowDialog.getLatestDialog().cancel();
        waitUntil("the page's cancel", () -> answered[1]);
        click(browser, R.id.iv_right);
        assertTrue(browser.isFinishing());
    }
}
