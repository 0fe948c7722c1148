/*
 * Base for the app's screens: subclasses supply a layout id and fill in hooks, while the base
 * keeps the shared toolbar, status bar, loading HUD and keyboard handling working. Each screen
 * holds at most one progress HUD, which is reused or rebuilt by showProgressHud and released by
 * dismissProgressHud and in onDestroy. Display density is rewritten once per process to a
 * 360dp-wide screen and copied into every new screen before super.onCreate. The toolbar helpers
 * depend on views looked up during onCreate, so setupToolbar belongs in the hooks or later.
 */
package com.zenvirel.ycgov.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.widget.loading.KProgressHUD;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Base screen. It fixes density, registers with MyApplication, looks up the optional toolbar
 * views, binds ButterKnife, sets up the status bar and then runs the init, initView and initData
 * hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {
    
    /**
     * Set only by setupToolbar; while it is null, setHomeUpEnabled does nothing.
     */
    protected ActionBar actionBar;
    /**
     * These views are found by id in initViews. Each is null when the layout lacks that id, and
     * the setters below check for that.
     */
    protected Toolbar toolbar;
    protected TextView titleView;
    protected TextView rightTextView;
    protected ImageView rightImageView;
    protected TextView leftTextView;
    /**
     * Null when no HUD is held; showProgressHud creates it and dismissProgressHud clears it.
     */
    private KProgressHUD progressHud;
    
    //隐藏软件盘
    private InputMethodManager inputMethodManager;
    
    /**
     * Static, so the application metrics are rewritten only once per process and later screens
     * just copy the results.
     */
    private static boolean densityAdjusted;
    
    /**
     * The layout resource that onCreate sets as the content view.
     */
    protected abstract int getLayoutId();
    
    /**
     * Called from onPostCreate, once onCreate has finished.
     */
    protected void initFragment() {
    }
    
    /**
     * The hooks below run at the end of onCreate, in this order, once the views are bound and the
     * status bar is set up.
     */
    protected void init() {
    }
    
    protected void initView() {
    }
    
    protected void initData() {
    }
    
    /**
     * Loads the screen's data; the start screens of this package call it from initData.
     */
    void loadData() {
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the views inflated from the layout
        // already use the adjusted density.
        adjustDensity(this);
        
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Paired with removeActivity in onDestroy.
        MyApplication.addActivity(this);
        // Views are looked up before ButterKnife binds and before the hooks run, so the hooks can
        // already use toolbar and titleView.
        initViews();
        //for binding the view
        ButterKnife.bind(this);
        
        //沉浸式状态栏 & 根布局全屏自适应
        initStatusBar();
        init();
        initView();
        initData();
    }
    
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so fragments added here find the content
        // view and the hooks already done.
        initFragment();
    }
    
    /**
     * 初始化状态栏，需要在setContentView后调用，次方法会使根布局全屏自适应
     */
    protected void initStatusBar() {
        // Colors the status bar with the action bar background at alpha 0, then switches the bar
        // to dark mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_actionbar), 0);
        StatusBarUtil.setDarkMode(this);
        
        // 使根布局全屏自适应
        ViewGroup content = findViewById(android.R.id.content);
        // Only the first child of the content frame, which is the root of the inflated layout,
        // gets fitsSystemWindows; an empty frame is skipped.
        if (content != null && content.getChildAt(0) != null) {
            View rootView = content.getChildAt(0);
            rootView.setFitsSystemWindows(true);
        }
    }
    
    /**
     * 初始化状态栏
     */
    protected void initFullScreenStatusBar() {
        // Reverses initStatusBar for full-screen layouts: the status bar becomes translucent and
        // the root view no longer fits system windows, so content draws under the bar.
        StatusBarUtil.setTranslucent(this, 0);
        // 根布局不再全屏自适应
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildAt(0) != null) {
            View rootView = content.getChildAt(0);
            rootView.setFitsSystemWindows(false);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
        // A HUD still held is dismissed so that it does not outlive the screen.
        dismissProgressHud();
        inputMethodManager = null;
    }
    
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Whenever the layout has a toolbar, it gets the shared background image.
            toolbar.setBackgroundResource(R.mipmap.bg_actionbar);
        }
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.iv_right);
        leftTextView = findViewById(R.id.tv_left);
    }
    
    private void applyTitle(String title) {
        // Requires a tv_title view in the layout, because titleView is not null-checked here as it
        // is in the other helpers.
        titleView.setText(title);
        if (toolbar != null) {
            // Without a toolbar, the theme's own action bar is used if there is one; actionBar
            // stays null when there is none.
            setSupportActionBar(toolbar);
        }
        actionBar = getSupportActionBar();
    }
    
    public void setupToolbar(String title, boolean enableHome) {
        applyTitle(title);
        // Must run after applyTitle, because setHomeUpEnabled acts only once actionBar has been
        // set.
        setHomeUpEnabled(enableHome);
    }
    
    public void showProgressHud(Activity activity) {
        // A held HUD is reused and shown again only if it is hidden. Otherwise a cancellable
        // spinning HUD is built for the given activity.
        if (progressHud != null) {
            if (!progressHud.isShowing()) {
                progressHud.show();
            }
        } else {
            progressHud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .show();
        }
    }
    
    public void showLoading() {
        showProgressHud(this);
    }
    
    public void hideLoading() {
        dismissProgressHud();
    }
    
    public void dismissProgressHud() {
        if (progressHud != null) {
            progressHud.dismiss();
            // Clearing the reference makes the next showProgressHud build a fresh HUD.
            progressHud = null;
        }
    }
    
    public void hideTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }
    
    public void setRightIcon(int resId) {
        if (rightImageView != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(resId);
        }
    }
    
    public void setRightIcon(int resId, final View.OnClickListener listener) {
        
        setRightIcon(resId);
        
        // The listener is attached only when one is given and the view exists; a null listener
        // leaves any earlier listener in place. The text setters below follow the same rule.
        if (listener != null && rightImageView != null) {
            rightImageView.setOnClickListener(listener);
        }
    }
    
    public void setRightText(String text) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
        }
    }
    
    public void setRightText(String text, final View.OnClickListener listener) {
        
        setRightText(text);
        
        if (listener != null && rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
    }
    
    public void setLeftText(String text) {
        if (leftTextView != null) {
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setText(text);
        }
    }
    
    public void setLeftText(String text, final View.OnClickListener listener) {
        setLeftText(text);
        if (listener != null && leftTextView != null) {
            leftTextView.setOnClickListener(listener);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts as Back; the super call still runs and its result is
                // returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    public void setHomeUpEnabled(boolean enabled) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            // Home display is always turned on and only the up arrow follows enabled. The action
            // bar title is hidden because titleView shows the title.
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.toolbar_back);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
    
    /**
     * 按屏幕宽度360dp适配 density
     */
    private void adjustDensity(@NonNull Activity activity) {
        // The first screen created rewrites the application's metrics in place; every screen then
        // copies them.
        final DisplayMetrics appDm = MyApplication.getInstance().getResources().getDisplayMetrics();
        // 规定屏幕宽度为360dp
        if (!densityAdjusted) {
            final float noncompatDensity = appDm.density;
            final float noncompatScaledDensity = appDm.scaledDensity;
            // Example for a screen 1080 px wide: density becomes 1080 / 360 = 3.0 and densityDpi
            // becomes 160 * 3 = 480. scaledDensity keeps the user's font scale, so system values
            // of 2.75 and 3.025 (a scale of 1.1) give 3.025 / 2.75 * 3 = 3.3. The width is read
            // only once, in the orientation current at that time.
            final float targetDensity = appDm.widthPixels / 360.0F;
            appDm.density = targetDensity;
            appDm.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
            appDm.scaledDensity = noncompatScaledDensity / noncompatDensity * targetDensity;
            densityAdjusted = true;
        }
        
        // 修正每个activity
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The screen's own resources get the same three values, so its layout matches the
        // application metrics.
        dm.density = appDm.density;
        dm.densityDpi = appDm.densityDpi;
        dm.scaledDensity = appDm.scaledDensity;
    }
    
    // 友盟统计 Activity
    @Override
    protected void onResume() {
        super.onResume();
        // Paired onResume and onPause calls to MobclickAgent for this screen.
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so a keyboard left open by this screen is hidden as it closes.
        hideKeyboard();
    }
    
    public void hideKeyboard() {
        // hide keyboard
        View view = getCurrentFocus();
        // The manager is fetched on first use and cached until onDestroy clears it.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // There is nothing to hide when no view has focus.
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
