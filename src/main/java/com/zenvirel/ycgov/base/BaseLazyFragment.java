/*
 * Delays lazyLoad until the fragment's view exists and the fragment is visible to the user,
 * whichever happens second, and then runs it once. ready marks a view that is still waiting to
 * load and is cleared by the load, so later visibility changes only call onUserVisible and
 * onUserInvisible. A recreated view sets ready again and therefore loads again.
 */
package com.zenvirel.ycgov.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 嵌套在ViewPager中, 支持懒加载的 Fragment 基类
 */
public abstract class BaseLazyFragment extends BaseFragment{
    
    /**
     * 当前是否可见
     */
    protected boolean visible;
    
    /**
     * 是否已经初始化完毕
     */
    protected boolean ready;
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isLazyEnabled()) {
            ready = true;
            tryLazyLoad();
        } else {
            // With lazy loading turned off, the load runs as soon as the view exists, whatever the
            // visibility.
            lazyLoad();
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it. This can run before onViewCreated; in
        // that case only visible is set, and tryLazyLoad waits for ready.
        if (getUserVisibleHint()) {
            visible = true;
            onUserVisible();
        } else {
            visible = false;
            onUserInvisible();
        }
    }
    
    /**
     * 当前显示给用户
     */
    protected void onUserVisible() {
        tryLazyLoad();
    }
    
    private void tryLazyLoad() {
        if (visible && ready) {
            // Cleared before loading, so each view loads at most once.
            ready = false;
            lazyLoad();
        }
    }
    
    /**
     * 是否使用懒加载，默认开启
     */
    protected boolean isLazyEnabled() {
        return true;
    }
    
    /**
     * 懒加载数据
     */
    protected void lazyLoad() {
    }
    
    /**
     * 当前不可见给用户
     */
    protected void onUserInvisible() {
    }
}
