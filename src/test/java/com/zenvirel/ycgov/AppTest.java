/*
 * Base class for the app's Robolectric tests. Each test instance starts the backend and is granted
 * permissions, then drives screens with helpers that all pass through waitUntil, which turns the
 * main looper until a condition holds. The view, text, type, click and page helpers wait for their
 * view to appear first, and login and loggedIn chain them into the app's login flow.
 */
package com.zenvirel.ycgov;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.standin.Hall;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.zenvirel.ycgov.standin.StandInBackend;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stand-in backend, starting screens as the app starts them, and
 * waiting for the answers of the backend, which arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The PERSON pair goes with login tab 0, which types into et_identity; the ENT pair goes with
     * tab 1, which types into et_license.
     */
    public static final String PERSON_ID = "64010419900101123X";
    public static final String PERSON_PWD = "abc12345";
    public static final String ENT_CODE = "91640100MA76E1234X";
    public static final String ENT_PWD = "ent12345";

    protected final Hall hall = StandInBackend.start().hall();

    static {
        // -Dapp.log prints the app's log, the backend's answers among it
        if (System.getProperty("app.log") != null) {
            ShadowLog.stream = System.out;
        }
    }

    /**
     * The user has granted the permissions the app asks for.
     */
    @Before
    public void grantPermissions() {
        // Robolectric then answers the app's permission checks as granted, so no flow stops at a
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, moving its clock on 10 ms a turn, until the condition holds, for at
     * most 15 s.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time: each turn moves the looper 10 ms and sleeps at least 10
        // ms, so 15 s of real time covers at most 1500 turns, or 15 s of app clock.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever is due now, so the caller sees the state that met the
        // condition settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the steps on a network that carries no plain http: the JVM's http proxy points at a
     * closed port, so only https reaches the backend.
     */
    protected static <T> T httpsOnly(Supplier<T> steps) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            // The finally restores the old port even when the steps throw, so later steps see the
            // usual proxy setting.
            return steps.get();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    protected static void httpsOnly(Runnable steps) {
        // Goes through the Supplier form so both share the restore, with null as the value.
        httpsOnly(() -> {
            steps.run();
            return null;
        });
    }

    /**
     * Gives answers still on their way a second to arrive, before a check that nothing more came.
     */
    protected static void waitASecond(String what) {
        long until = System.currentTimeMillis() + 1000;
        // Uses waitUntil so the looper keeps running through the second and late answers can still
        // be delivered.
        waitUntil(what, () -> System.currentTimeMillis() > until);
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // setup takes the activity through create, start and resume, with its window made visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The next screen the app starts, which must be of the given type, brought up with its intent.
     */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        // getNextStartedActivity has already taken the intent off the queue, so on a mismatch the
        // test fails here, naming both classes, and that intent is gone.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextIntent() {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it took; each call takes one started
        // intent off the queue, so none is skipped.
        waitUntil("a screen to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static String lastToast() {
        // Null when no toast has shown since the last reset.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * Waits for the toast, then forgets the toasts shown, so that the next wait needs a new one.
     */
    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
        ShadowToast.reset();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    protected static <V extends View> V view(View root, int id) {
        // Views can appear late, after inflation, fragments or backend answers; the resource name
        // is used only in the timeout message.
        waitUntil("view " + root.getResources().getResourceEntryName(id), () -> root.findViewById(id) != null);
        return root.findViewById(id);
    }

    /**
     * The view of the page a FragmentPagerAdapter shows at that position.
     */
    protected static View page(FragmentActivity activity, int pagerId, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + item id,
        // and the item id defaults to the position, so position 1 looks up a tag ending in ":1".
        String tag = "android:switcher:" + pagerId + ":" + position;
        waitUntil("page " + position, () -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Fails with ClassCastException if the view found is not an EditText.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) view(root, id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        view(root, id).performClick();
        // Idling runs the work the click posted, so its effects are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the shown text, through the nearest clickable view that holds it.
     */
    protected static void clickText(Activity activity, String text) {
        View[] found = new View[1];
        waitUntil("the text " + text, () -> (found[0] = shownText(activity.getWindow().getDecorView(), text)) != null);
        View target = found[0];
        // Climbs from the matched text to its first clickable ancestor, for rows whose label is
        // not itself clickable.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and matches the whole text exactly; the first shown
     * match wins and hidden subtrees are skipped.
     */
    protected static View shownText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Logs in, then opens the main screen, which loads the user's info as the app does.
     */
    protected static MainActivity loggedIn(int tab, String account, String password) {
        login(tab, account, password);
        MainActivity main = launch(MainActivity.class);
        // Tab 0 waits for UserInfoLiveData to hold a value, and any other tab waits for
        // EntInfoLiveData.
        waitUntil("the user's info", () -> (tab == 0 ? UserInfoLiveData.getInstance() : EntInfoLiveData.getInstance()).getValue() != null);
        return main;
    }

    protected static int count(RecyclerView list) {
        // Counts the adapter's items, not the attached children, and gives 0 when no adapter is
        // set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Scrolls the list to its end and lets it settle, as a user's fling does.
     */
    protected static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(count(list) - 1);
        // Settled means the scroll state is back to idle, which a smooth scroll reaches only as
        // the looper clock moves on.
        waitUntil("the scroll to settle", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Logs in through the login screen, on its person (0) or enterprise (1) tab.
     */
    protected static void login(int tab, String account, String password) {
        // The loginPage extra picks the tab before setup, so the pager opens on the form that gets
        // filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra("loginPage", tab)).setup().get();
        // Fields are looked up inside that page's view, since both tabs use the same et_pwd and
        // btn_login ids.
        View form = page(login, R.id.viewPager, tab);
        type(form, tab == 0 ? R.id.et_identity : R.id.et_license, account);
        type(form, R.id.et_pwd, password);
        click(form, R.id.btn_login);
        // The login screen finishing counts as the end of the login; a login that never finishes
        // times out after 15 s.
        waitUntil("the login to end", login::isFinishing);
    }
}
