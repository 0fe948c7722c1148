/*
 * Router interceptor that runs before a navigation. For routes whose extra carries FLAG_LOGIN, it
 * checks that someone is logged in and that the profile for the current login type is loaded.
 * Every path ends in exactly one callback call, onInterrupt or onContinue. Logged-out users are
 * passed to the login redirect along with the route's path and extras. A missing profile starts a
 * reload and stops this navigation.
 */
package com.zenvirel.ycgov.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.EntStateLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserStateLiveData;

/**
 * 路由跳转拦截器
 */
@Interceptor(priority = 1, name = "CommonInterceptor")
public class CommonInterceptor implements IInterceptor {
    
    /**
     * A bit in the route's extra: extra 3 carries it, since 3 & 1 == 1, while extra 2 does not.
     */
    public static final int FLAG_LOGIN = 1;
    
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        //如果需要登录的路由，则判断是否登录
        boolean isLoginRequired = (postcard.getExtra() & FLAG_LOGIN) == FLAG_LOGIN;
        // Only the FLAG_LOGIN bit of postcard.getExtra() decides whether login is checked; other bits are
        // ignored.
        if (isLoginRequired) {
            //如果没有登录，跳到登录页面
            if (UserStateLiveData.getInstance().getUserId() <= 0 && EntStateLiveData.getInstance().getEntId() <= 0) {//未登录
                // Interrupts before the toast and the redirect, so the original navigation is
                // already stopped when the login screen opens.
                callback.onInterrupt(new RuntimeException("权限不足"));
                ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_login_frist));
                Navigator.getInstance().navigateToLoginRedirect(postcard.getPath(), postcard.getExtras());
                return;
            }
            UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
            EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
            // The user is logged in, but the profile for the current login type is missing. The
            // interceptor refreshes it and interrupts, so the route has to be tried again once the
            // profile arrives.
            if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON && userInfo == null) {//获取不到用户信息
                UserInfoLiveData.getInstance().refresh();
                callback.onInterrupt(new RuntimeException("权限不足"));
                ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_check_failed));
                return;
            }
            if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT && entInfo == null) {//获取不到企业信息
                EntInfoLiveData.getInstance().refresh();
                callback.onInterrupt(new RuntimeException("权限不足"));
                ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_check_failed));
                return;
            }
        }
        // 如果不确定要不要拦截，一定要执行callback的onContinue或者onInterrupt，两者之一，否则路由会卡在这里。
        callback.onContinue(postcard);
    }
    
    /**
     * Nothing is prepared here; process reads the live state singletons on each call.
     */
    @Override
    public void init(Context context) {
    
    }
}
