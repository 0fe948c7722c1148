/*
 * Drives MainActivity through its bottom tabs, the back key and the version check, asserting on
 * visible fragments, tab text colours, toasts, dialogs and the downloaded file. Each test launches
 * a fresh activity and waits for work that finishes off the main thread before asserting. The
 * update test publishes a version on the backend before launch, so the check made at start finds
 * it.
 */
package com.zenvirel.ycgov;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.zenvirel.ycgov.discover.view.fragment.DiscoverFragment;
import com.zenvirel.ycgov.home.view.fragment.HomeFragment;
import com.zenvirel.ycgov.my.view.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /**
     * True only while a fragment of the given class is attached to the activity's fragment manager
     * and visible; hidden or detached tabs do not count.
     */
    private static boolean shown(MainActivity main, Class<?> tab) {
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> tab.isInstance(f) && f.isVisible());
    }

    @Test
    public void tabsSwitchAndTheCheckedOneTakesTheSelectedColour() {
        MainActivity main = launch(MainActivity.class);
        // The home tab is the one shown after launch, so the test waits for it before switching.
        waitUntil("the home tab", () -> shown(main, HomeFragment.class));
        click(main, R.id.rb_discover);
        waitUntil("the discover tab", () -> shown(main, DiscoverFragment.class));
        int selected = ContextCompat.getColor(main, R.color.tabhost_selected);
        assertEquals(selected, ((RadioButton) main.findViewById(R.id.rb_discover)).getCurrentTextColor());
        // Only the checked button takes the selected colour; the unchecked home button keeps the
        // default one.
        assertEquals(ContextCompat.getColor(main, R.color.tabhost_default), ((RadioButton) main.findViewById(R.id.rb_home)).getCurrentTextColor());
        click(main, R.id.rb_my);
        waitUntil("the my tab", () -> shown(main, MyFragment.class));
        // Switching to a third tab also hides the previous one, so exactly one of these fragments
        // is visible.
        assertFalse(shown(main, DiscoverFragment.class));
        assertEquals(selected, ((RadioButton) main.findViewById(R.id.rb_my)).getCurrentTextColor());
    }

    @Test
    public void theFirstBackOnlyWarns() {
        MainActivity main = launch(MainActivity.class);
        // The key event goes straight to onKeyDown, so only the activity's own back handling runs.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        hall.publishVersion(106, "1.0.6", "修复已知问题");
        // Launch and the wait for the dialog both run inside httpsOnly, so the version request
        // made at start happens under its conditions.
        MainActivity main = httpsOnly(() -> {
            MainActivity launched = launch(MainActivity.class);
            waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            return launched;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file name is built from the published version name, so version 1.0.6 is expected as
        // ycgov-1.0.6.apk in the external cache.
        File apk = new File(main.getExternalCacheDir(), "ycgov-1.0.6.apk");
        waitUntil("the download", () -> apk.length() > 0);
    }

    @Test
    public void theMyTabSaysWhenTheAppIsUpToDate() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_my);
        click(main, R.id.rl_update_version);
        waitForToast("当前已是最新版本");
        // A check that finds nothing newer only toasts; no update dialog is created.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
    }
}
