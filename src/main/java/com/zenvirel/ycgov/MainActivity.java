/*
 * Hosts the bottom-tab fragment that forms the main screen. The starting tab comes from the
 * "jump_posotion" extra, and later intents delivered to onNewIntent switch tabs. On creation it
 * asks for location and storage permissions and runs an update check that shows a loading
 * indicator until the check ends. initFragment runs ARouter injection, which sets isSplash, and
 * creates bottomTabFragment, and onNewIntent relies on both. A second back press within two
 * seconds closes every activity and ends the process.
 */
package com.zenvirel.ycgov;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.BottomTabFragment;
import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.upgrade.UpgradUtil;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.jaeger.library.StatusBarUtil;
import com.vector.update_app.UpdateCallback;

/**
 * @description: APP主页，管理碎片容器
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity {

    /**
     * Set from the "isSplash" extra during initFragment. onNewIntent uses it to skip the tab
     * switch of the first jump intent it receives, then clears it.
     */
    @Autowired()
    boolean isSplash;

    /**
     * Overwritten in initFragment, where a missing extra gives 0 rather than this 1.
     */
    private int jumpPosition = 1;

    private BottomTabFragment bottomTabFragment;
    /**
     * Starting at 0 means the first back press is always more than 2000 ms later, so that press
     * only shows the hint.
     */
    private long lastBackPressTime = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //请求定位与存储权限
        requestLocationAndStoragePermissions();

        // The callback only drives the loading indicator: it is shown in onBefore and dismissed in
        // onAfter, and noNewApp ignores the reason it receives.
        UpgradUtil.checkUpdate(this, new UpdateCallback() {
            @Override
            protected void onBefore() {
                showLoading();
            }

            @Override
            protected void noNewApp(String reason) {

            }

            @Override
            protected void onAfter() {
                dismissProgressHud();
            }
        });
    }


    private void requestLocationAndStoragePermissions() {
        // Requests all three permissions together if any one of them is missing. The request code
        // 100 is not read anywhere else in this class.
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    protected void initFragment() {
        // Must run before anything reads isSplash, because this call fills it from the intent.
        ARouter.getInstance().inject(this);

        // 通过Intent传递的数据去选择哪个tab显示
        jumpPosition = getIntent().getIntExtra("jump_posotion", 0);
        // The key "jump_posotion" must match, character for character, what senders put in the
        // intent; onNewIntent reads the same key.
        bottomTabFragment = BottomTabFragment.newInstance(jumpPosition);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, bottomTabFragment).commit();
        // 对用户的登录信息进行监听
        observeLoginData();
    }

    private void observeLoginData() {
        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        UserInfoLiveData.getInstance().observe(this, MainActivity::onUserInfoChanged);
        EntInfoLiveData.getInstance().observe(this, MainActivity::onEntInfoChanged);
    }

    private static void onEntInfoChanged(EntInfo entInfo) {
    }

    private static void onUserInfoChanged(UserInfo userInfo) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Presses are measured against the previous one. A gap of more than 2000 ms shows the
            // hint and records the time; a gap of 2000 ms or less exits. For example, presses at
            // 10000 ms and 11500 ms: the first shows the toast, and the second (a gap of 1500)
            // exits.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Closes the other activities through MyApplication, finishes this one, then kills
                // the process and exits the VM, so nothing resumes.
                MyApplication.finishAllActivities();
                this.finish();

                //关闭进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            // Both branches consume a back key-down, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        observeLoginData();
        if (intent.hasExtra("jump_posotion")) {
            // The first jump intent after a splash launch only clears the flag, and its tab is not
            // applied. Later intents carrying the extra call selectTab with their value,
            // defaulting to 0.
            if (isSplash) {
                isSplash = false;
                return;
            }
            int intExtra = intent.getIntExtra("jump_posotion", 0);
            bottomTabFragment.selectTab(intExtra);
        }
    }

    @Override
    protected void initStatusBar() {
        // An alpha of 0 with no offset view leaves the status bar fully transparent over the
        // content, and light mode switches its icons to the dark style.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
