/*
 * Decides whether an action may go ahead by checking login state. checkAuthority asks for the
 * login level, and checkAuthorityLevel passes the level through resolveLevel. At LOGIN_CHECK it
 * reads the user and enterprise state singletons and the cached profiles. A false result has
 * already shown a toast, and if nobody is logged in it has also opened the login screen, so
 * callers only need to stop. CommonInterceptor runs the same checks for router navigation.
 */
package com.zenvirel.ycgov.authority;

import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.EntStateLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserStateLiveData;

/**
 * 权限检查工具类
 */

public class AuthorityUtil {
    
    /**
     * 不进行权限检查都可以调用
     */
    public static final int NO_CHECK = 0;
    /**
     * 进行权限检查，需要登入
     */
    public static final int LOGIN_CHECK = 1;
    
    /**
     * 简单校验
     */
    public static boolean checkAuthority(String target) {
        return checkAuthorityLevel(target, LOGIN_CHECK);
    }
    
    /**
     * 对不同的权限授权目标，做出不同的校验方案
     *
     * @param target 目标授权路由
     */
    public static boolean checkAuthorityLevel(String target, int custom) {
        int resolvedLevel = resolveLevel(target, custom);//解析是否需要授权校验，根据不同需求封装
        // Any other level, such as NO_CHECK, skips every check and returns true.
        if (resolvedLevel == LOGIN_CHECK) {
            //如果没有登录，跳到登录页面
            if (UserStateLiveData.getInstance().getUserId() <= 0 && EntStateLiveData.getInstance().getEntId() <= 0) {//未登录
                // The user counts as logged out only when both ids are zero or negative, so a
                // positive user id or a positive enterprise id alone is enough to pass.
                ToastUtils.showToast(CommonUtils.getStringById(R.string.authority_login_frist));
                Navigator.getInstance().navigateToLogin();
                return false;
            }
            UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
            EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
            // The user is logged in, but the profile for the current login type is not loaded yet.
            // The method starts a reload and refuses this call, so a later call can pass once the
            // value has arrived.
            if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON && userInfo == null) {//获取不到用户信息
                UserInfoLiveData.getInstance().refresh();
                ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_check_failed));
                return false;
            }
            if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT && entInfo == null) {//获取不到企业信息
                EntInfoLiveData.getInstance().refresh();
                ToastUtils.showToast(MyApplication.instance.getResources().getString(R.string.authority_check_failed));
                return false;
            }
        }
        // If the login type matches neither account constant, both profile checks are skipped and
        // the call passes.
        return true;
    }
    
    /**
     * 解析授权级别，目前直接返回传入的级别
     */
    public static int resolveLevel(String path, int custom) {
        // The path is ignored and the level passed in decides. For example, resolveLevel(anyPath,
        // NO_CHECK) returns 0, and checkAuthorityLevel then returns true without looking at login
        // state.
        return custom;
    }
}
