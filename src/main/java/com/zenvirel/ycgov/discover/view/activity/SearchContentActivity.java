/*
 * Search result screen routed at "/dis/search_content". It takes the search text from the intent
 * and shows it on two tabs, 事项 and 文章, and each tab is a fragment built with that same text. The
 * keyword flows from the intent into itemName, then into a fragment's arguments when the pager
 * first asks for that page.
 */
package com.zenvirel.ycgov.discover.view.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.discover.view.fragment.ArticleFragment;
import com.zenvirel.ycgov.discover.view.fragment.MatterFragment;

@Route(path = "/dis/search_content")
public class SearchContentActivity extends BaseActivity {

    @Autowired String itemName;
    @BindView(R.id.tab) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager vpContent;

    @Override
    protected void initView() {
        // Must run before the adapter is set, because getItem reads itemName when the pager
        // creates each fragment.
        ARouter.getInstance().inject(this);
        // With only two pages, a limit of 2 keeps both pages' fragments created once they are
        // loaded.
        vpContent.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(vpContent);

        vpContent.setAdapter(new MyAdapter(getSupportFragmentManager()));

    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    class MyAdapter extends FragmentPagerAdapter {

        /**
         * Its length drives getCount, so adding a title adds a page, and getItem would fill any
         * page past 0 with an ArticleFragment.
         */
        String[] titles = {"事项", "文章"};

        MyAdapter(FragmentManager fm){
            super(fm);

        }

        @Override
        public Fragment getItem(int i) {

            // Position 0 gets the matter list and every other position gets the article list. Both
            // receive itemName, which may be null.
            return i == 0 ? MatterFragment.newInstance(itemName) : ArticleFragment.newInstance(itemName);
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_content;
    }
}
