/*
 * Runs as a single Robolectric test. It copies saved preferences in, builds the activity the
 * manifest names as launcher, and then follows the app screen by screen: each started intent is
 * built and set up, the guide is paged to its end and its button tapped, and turns with nothing
 * started move the clock 100 ms. At MainActivity it waits for the weather, saves the screen and
 * copies the preferences back out.
 */
package com.zenvirel.ycgov;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirel.ycgov.base.GuidePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): starts the app in Robolectric as a launcher does, with the
 * stand-in backend running, and drives its clock until the main screen shows. The device's saved
 * preferences are kept in target/launcher-device between runs, so the first run goes through the
 * guide and later ones through the splash. It leaves target/launch/screen.png and screen.txt, the
 * texts shown on the screen it reached.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {
    /**
     * Copied file for file with the app's saveInfo preferences, so the two names must match.
     */
    private static final File DEVICE = new File("target/launcher-device/saveInfo.xml");
    private static final File OUT = new File("target/launch");

    @Test
    public void launch() throws Exception {
        // Copied before any activity is built, so the app finds the saved preferences when it
        // first reads them.
        File prefs = app().getSharedPreferencesPath("saveInfo");
        if (DEVICE.exists()) {
            // Files.copy fails when the target folder is missing, which it can be in a new
            // sandbox.
            prefs.getParentFile().mkdirs();
            Files.copy(DEVICE.toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("[launcher] started " + screen.getClass().getSimpleName());
        // tenths counts only turns with nothing started, over all screens together: 300 turns of
        // 100 ms is 30 s of app clock before it gives up.
        for (int tenths = 0; !(screen instanceof MainActivity); ) {
            Intent started = shadowOf(app()).getNextStartedActivity();
            if (started == null) {
                if (++tenths > 300) {
                    throw new AssertionError("no main screen after 30 s on " + screen.getClass().getSimpleName());
                }
                // a tenth of a second of the app's clock, and a little real time for its threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                continue;
            }
            // Earlier screens stay created; only the newest one is followed.
            screen = open(started);
            System.out.println("[launcher] the app opened " + screen.getClass().getSimpleName());
            if (screen instanceof GuidePageActivity) {
                Activity guide = screen;
                ViewPager pages = view(guide, R.id.vp_guide);
                // The page count comes from the adapter, so a guide of 3 pages goes to item 2.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                System.out.println("[launcher] tapping 立即体验 on the guide's last page");
                // AppTest.click waits for the view, taps it and runs the looper, so the guide can
                // start its next screen before the loop checks again.
                click(guide, R.id.btn_login);
            }
        }
        Activity main = screen;
        // A non-empty weather text shows that the home tab has had its backend answer and drawn
        // it.
        waitUntil("the home tab's weather", () -> !text(main, R.id.tv_today_state).isEmpty());
        // One more second of clock lets posted layout and loads finish before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(main);
        DEVICE.getParentFile().mkdirs();
        // Copied back only once the main screen is reached, so a failed run leaves the saved
        // device state as it was.
        Files.copy(prefs.toPath(), DEVICE.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity activity) throws IOException {
        OUT.mkdirs();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, which a window not yet laid out has, so each side is
        // at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Files.write(new File(OUT, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("[launcher] reached " + activity.getClass().getSimpleName() + "; it shows: " + String.join(" | ", texts));
        System.out.println("[launcher] screenshot: " + new File(OUT, "screen.png").getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped; texts come out in pre-order, with empty ones left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
