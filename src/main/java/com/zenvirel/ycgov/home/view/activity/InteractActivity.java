/*
 * Shows a four-tab screen of the user's own consultation, complaint, suggestion and praise
 * records, with four buttons that each open a web form for a new entry. initView sets up the
 * pager, whose pages are ReportFragment instances keyed by type 1 to 4, and caches the logged-in
 * user and enterprise ids. onViewClicked is reached through the generated binding. It builds the
 * form address from those cached ids plus a token and login type that it fetches at click time.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.authority.AuthorityUtil;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.home.view.fragment.ReportFragment;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.zenvirel.ycgov.widget.NoScrollViewPager;

@Route(path = "/home/gov_interact", extras = 1)
public class InteractActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private String userId;
    private String entId;

    /**
     * Page count and titles come from titles, while getItem picks each page's type through its own
     * switch, so the two must stay in step; a fifth title would get type 4 through the default
     * branch.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        String[] titles = {"我的咨询", "我的投诉", "我的建议", "我的表扬"};

        @Override
        public Fragment getItem(int position) {
            int type;
            // Positions map one-up to types: position 0 gives type 1, position 2 gives type 3, and
            // any position from 3 upward gives 4.
            switch (position) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 3;
                    break;
                default:
                    type = 4;
                    break;
            }
            return ReportFragment.newInstance(type);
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
    protected int getLayoutId() {
        return R.layout.activity_interact;
    }

    @Override
    protected void initView() {
        setupToolbar("政民互动", true);
        // There are only four pages, so a limit of 4 keeps every page's fragment alive and
        // switching tabs does not rebuild a ReportFragment.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setNoScroll(true);
        // This runs after setAdapter so the tab strip builds one tab per adapter page, labelled by
        // getPageTitle.
        tab.setupWithViewPager(viewPager);
        UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
        EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
        // The LiveData values only decide whether an id is present; the ids themselves come from
        // CommonUtils. With no user or enterprise info the id stays empty. Both are read once
        // here, so a login change after initView does not reach the links.
        userId = userInfo!=null? String.valueOf(CommonUtils.getLoginUserId()) :"";
        entId = entInfo!=null? String.valueOf(CommonUtils.getLoginEntId()) :"";
    }

    @OnClick({R.id.tv_gov_consult, R.id.tv_gov_complain, R.id.tv_gov_suggest, R.id.tv_gov_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gov_consult:
                // Every button is gated by the same AuthorityUtil check, and nothing opens when it
                // fails. The four branches differ only in page title and the trailing reportType,
                // 1 to 4 in the same order as the tab types.
                if (AuthorityUtil.checkAuthority("")){
                    Navigator.getInstance().navigateToBrowser("我要咨询","https://citizen-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token="+ CommonUtils.getToken()+"&userID="+userId+"&entID="+entId+"&userType="+ CommonUtils.getLoginType()+"&reportType=1");
                }
                break;
                case R.id.tv_gov_complain:
                if (AuthorityUtil.checkAuthority("")){
                    Navigator.getInstance().navigateToBrowser("我要投诉","https://citizen-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token="+ CommonUtils.getToken()+"&userID="+userId+"&entID="+entId+"&userType="+ CommonUtils.getLoginType()+"&reportType=2");
                }
                break;
            case R.id.tv_gov_suggest:
                if (AuthorityUtil.checkAuthority("")){
                    Navigator.getInstance().navigateToBrowser("我要建议","https://citizen-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token="+ CommonUtils.getToken()+"&userID="+userId+"&entID="+entId+"&userType="+ CommonUtils.getLoginType()+"&reportType=3");
                }
                break;
            case R.id.tv_gov_praise:
                if (AuthorityUtil.checkAuthority("")){
                    Navigator.getInstance().navigateToBrowser("我要表扬","https://citizen-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token="+ CommonUtils.getToken()+"&userID="+userId+"&entID="+entId+"&userType="+ CommonUtils.getLoginType()+"&reportType=4");
                }
                break;
            default:
                break;
        }
    }
}
