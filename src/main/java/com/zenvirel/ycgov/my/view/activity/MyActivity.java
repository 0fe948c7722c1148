/*
 * Screen at the /my/main route showing the activity_my layout; its status bar is made fully
 * transparent over the content (alpha 0, no view offset) with light-mode icons, and initData loads
 * nothing.
 */
package com.zenvirel.ycgov.my.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

@Route(path = "/my/main")
public class MyActivity extends BaseActivity {

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initData() {
    }
}
