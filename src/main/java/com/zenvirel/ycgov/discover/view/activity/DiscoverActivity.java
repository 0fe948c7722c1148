/*
 * Screen routed at "/discover/main". It inflates activity_discover and sets up a toolbar titled
 * 搜索, passing true as the second argument.
 */
package com.zenvirel.ycgov.discover.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;

@Route(path = "/discover/main")
public class DiscoverActivity extends BaseActivity {

    @Override
    protected void initView() {
        setupToolbar("搜索",true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover;
    }
}
