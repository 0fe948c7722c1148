/*
 * Shows password recovery as two tabs, person and enterprise, each backed by a ModifyPwdFragment.
 * The titles array fixes the page count at two. initView attaches the adapter before linking the
 * tab strip, so the tabs take their labels from getPageTitle.
 */
package com.zenvirel.ycgov.login.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.login.fragment.ModifyPwdFragment;
import com.zenvirel.ycgov.widget.NoScrollViewPager;

@Route(path = "/app/modify_pwd")
public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        String[] titles = new String[]{"个人找回", "企业找回"};

        @Override
        public Fragment getItem(int position) {
            // Each page receives its account type as position + 1: tab 0 gives 1 and tab 1 gives
            // 2, the same values as LoginActivity's ACCOUNT_TYPE_PERSON and ACCOUNT_TYPE_ENT.
            return ModifyPwdFragment.newInstance(position + 1);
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
        viewPager.setAdapter(pagerAdapter);
        tab.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }
}
