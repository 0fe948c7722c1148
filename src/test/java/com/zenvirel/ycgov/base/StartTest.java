/*
 * Covers the app's start: the first run goes through the guide pages to the main screen, and later
 * runs count down on the splash. The entered-app preference chooses between the two paths, so
 * tests of later runs set it before launching. Time on the splash moves only as the main looper is
 * idled, which lets the countdown be stepped in fixed amounts.
 */
package com.zenvirel.ycgov.base;

import android.support.v4.view.ViewPager;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheMainScreen() {
        launch(SplashActivity.class);
        GuidePageActivity guide = next(GuidePageActivity.class);
        ViewPager pages = view(guide, R.id.vp_guide);
        // Three guide pages; index 2 is the last, which holds the login button.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        waitUntil("the last page's button", () -> guide.findViewById(R.id.btn_login) != null);
        click(guide, R.id.btn_login);
        // Leaving the guide records that the app was entered, so the next start skips the guide.
        assertTrue(PreferenceUtils.getInstance().hasEnteredApp());
        MainActivity main = next(MainActivity.class);
        assertEquals("首页", text(main, R.id.rb_home));
        assertEquals("发现", text(main, R.id.rb_discover));
        assertEquals("我的", text(main, R.id.rb_my));
    }

    @Test
    public void laterRunsCountDownOnTheSplashToTheMainScreen() {
        PreferenceUtils.getInstance().setEnteredApp(true);
        SplashActivity splash = launch(SplashActivity.class);
        // After 1.5 seconds of main-looper time the countdown label is showing and the splash is
        // still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(text(splash, R.id.tvNum).endsWith("秒/跳过"));
        // Five more seconds, 6.5 in all, carry the countdown past its end, so the splash starts
        // MainActivity and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSkipBeforeASlowLaunchImageLeavesNothingToLoad() {
        PreferenceUtils.getInstance().setEnteredApp(true);
        ActivityController<SplashActivity> splash;
        synchronized (hall) { // the backend answers getLaunchImage once the splash is gone
            // Setup, the skip tap and destruction all happen while the launch-image request is
            // still unanswered.
            splash = Robolectric.buildActivity(SplashActivity.class).setup();
            click(splash.get(), R.id.tvNum);
            splash.pause().stop().destroy();
        }
        // The answer shows up as pending work on the main looper, so waiting until it is no longer
        // idle means the late answer has arrived.
        waitUntil("the launch image's answer", () -> !shadowOf(Looper.getMainLooper()).isIdle());
        // The skip tap alone starts MainActivity.
        next(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds later, enough for any countdown to end, nothing else has been started, so
        // neither the late answer nor the countdown acts on the destroyed splash.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
