/*
 * Hosts the person and enterprise login tabs in one pager, and closes at once when a user is
 * already logged in. initView injects the routing extras before attaching the adapter, so each tab
 * fragment is built from the redirect route, home page index and data bundle taken from the
 * intent. The loginPage extra picks which tab is shown first.
 */
package com.zenvirel.ycgov.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.login.fragment.EntLoginFragment;
import com.zenvirel.ycgov.login.fragment.PersonLoginFragment;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.widget.NoScrollViewPager;

/**
 * 登录页面，分个人登录和企业登录两个标签页。
 */
@Route(path = "/user/login")
public class LoginActivity extends BaseActivity {
    /**
     * These account type codes are stored with the saved login info; the enterprise login tab
     * saves ACCOUNT_TYPE_ENT.
     */
    public static final int ACCOUNT_TYPE_PERSON = 1;
    public static final int ACCOUNT_TYPE_ENT = 2;

    public static String PUSH_SOURCE = "PUSH";
    public static int REQUEST_CODE_LOGIN = 1001;

    @Autowired(name = "redirect")
    String redirectToWhenSuccess;

    @Autowired(name = "data")
    Bundle redirectData;

    @Autowired(name = "loginPage")
    int position;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Stays -1 unless the homePage extra is present, because the injector passes the current value
     * as the default.
     */
    @Autowired(name = "homePage")
    int redirectHomePage = -1;

    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        String[] titles = new String[]{"个人登录", "企业登录"};

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the person tab and any other position is the enterprise tab. Both tabs
            // receive the same redirect values, which must already be injected when the pager
            // first asks for items.
            if (position == 0) {
                return PersonLoginFragment.newInstance(redirectToWhenSuccess,redirectHomePage, redirectData);
            } else {
                return EntLoginFragment.newInstance(redirectToWhenSuccess,redirectHomePage, redirectData);
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    };

    @Override
    protected void initView() {
        // When already logged in, the screen closes without injecting extras or setting up the
        // pager.
        if (CommonUtils.isLoggedIn()) {
            finish();
            return;
        }

        ARouter.getInstance().inject(LoginActivity.this);
        viewPager.setAdapter(pagerAdapter);
        // position is 0, the person tab, when no loginPage extra was given, since the injector
        // keeps the field's default.
        viewPager.setCurrentItem(position);
        tab.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
