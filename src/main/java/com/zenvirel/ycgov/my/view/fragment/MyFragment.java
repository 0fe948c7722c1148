/*
 * Drives the account tab. The header shows the signed-in person's or enterprise's name, avatar and
 * verification state, or the login and register links when neither is present. Each row tap leads
 * to a native screen or an in-app browser page. Two shared live-data holders feed the header, and
 * each render method checks the other holder before clearing anything, so a null from one side
 * never blanks what the other side drew. The ids kept while rendering are later added to the
 * browser page queries. Logout asks for confirmation, wipes web-view data on disk, posts to a
 * person or enterprise exit endpoint, and clears the stored login whatever the server answers.
 */
package com.zenvirel.ycgov.my.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.authority.AuthorityUtil;
import com.zenvirel.ycgov.base.BaseLazyFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.upgrade.UpgradUtil;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.glide.GlideUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.vector.update_app.UpdateCallback;

import java.io.File;
import java.util.Objects;

import okhttp3.Call;

/**
 * the fragment of my tab
 */
public class MyFragment extends BaseLazyFragment {

    /**
     * Tag for the trace and error log lines written by deleteFile.
     */
    private static final String LOG_TAG = "TAG";

    /**
     * Header avatar; tapping it opens the person or enterprise profile screen, depending on the
     * login type.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_back_grey)
    ImageView ivBackGrey;
    @BindView(R.id.btn_exit)
    Button btnExit;
    /**
     * Holds the login and register links; shown only when both the user and the enterprise holders
     * are empty.
     */
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_aut_state)
    TextView tvAutState;
    /**
     * Fund row: only user info makes it visible, and only the fully logged-out branch of
     * showUserInfo hides it; enterprise info never touches it.
     */
    @BindView(R.id.rl_my_fund)
    RelativeLayout rlMyFund;

    /**
     * Stores args under the key "args" in the arguments bundle; nothing in this class reads it
     * back.
     */
    public static MyFragment newInstance(String args) {
        Bundle mBundle = new Bundle();
        MyFragment tabFragment = new MyFragment();
        mBundle.putString("args", args);
        tabFragment.setArguments(mBundle);
        return tabFragment;
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        // requireNonNull throws NullPointerException at once if the fragment is no longer attached
        // to an activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @OnClick(R.id.rl_invite_download)
    void inviteDownload() {
        Navigator.getInstance().navigateToBrowser("邀请下载", "https://www.pgyer.com/APP_SHORT_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void lazyLoad() {
        // Subscribes to both holders when the base class triggers its deferred load; LiveData then
        // delivers each current value, so the header fills from state that already exists.
        observeUserInfo();
        observeEntInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        observeUserInfo();
        observeEntInfo();
    }

    private void observeEntInfo() {
        // one observer at a time, however often the tab resumes
        EntInfoLiveData.getInstance().removeObservers(this);
        EntInfoLiveData.getInstance().observe(this, this::showEntInfo);
    }

    /**
     * Renders enterprise info. On null it falls back to the logged-out header only if user info is
     * also absent. Example: a person is logged in and the enterprise holder emits null, so the
     * check below returns early and the person's name stays.
     */
    private void showEntInfo(EntInfo entInfo) {
        if (entInfo != null) {
            tvName.setText(entInfo.entName);
            tvName.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            btnExit.setVisibility(View.VISIBLE);
            // Keeps the enterprise id as text for the entID query parameter; it stays "" until
            // enterprise info has been rendered at least once.
            entId = String.valueOf(CommonUtils.getLoginEntId());
            // The label and its colour both follow the global isAuth flag, not any field of
            // entInfo.
            tvAutState.setText(CommonUtils.isAuth() ? "已认证" : "未认证");
            tvAutState.setTextColor(CommonUtils.isAuth() ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_FF5252));
            GlideUtils.getInstance().loadImage(this, ivHead, entInfo.photo);
        } else {
            UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
            // A person is still logged in, so the header that showUserInfo drew is left as it is.
            if (userInfo != null) return;
            tvName.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.GONE);
            tvAutState.setText("");
            ivHead.setImageResource(R.mipmap.ic_default_user_avatar);
        }
    }

    /**
     * Same single-observer pattern as observeEntInfo, applied to the user info holder.
     */
    private void observeUserInfo() {
        UserInfoLiveData.getInstance().removeObservers(this);
        UserInfoLiveData.getInstance().observe(this, this::showUserInfo);
    }

    /**
     * Ids set by the render methods and sent as userID and entID in browser page queries; each
     * stays "" until its matching info has been rendered.
     */
    private String userId = "";
    private String entId = "";

    /**
     * Mirror of showEntInfo for a person login, except that it also shows the fund row. On null it
     * resets the header only when no enterprise info is present.
     */
    private void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            tvName.setText(userInfo.realName);
            tvName.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            btnExit.setVisibility(View.VISIBLE);
            userId = String.valueOf(CommonUtils.getLoginUserId());
            tvAutState.setText(CommonUtils.isAuth() ? "已认证" : "未认证");
            tvAutState.setTextColor(CommonUtils.isAuth() ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_FF5252));
            GlideUtils.getInstance().loadImage(this, ivHead, userInfo.photo);
            rlMyFund.setVisibility(View.VISIBLE);
        } else {
            EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
            // An enterprise is still logged in, so its header is kept.
            if (entInfo != null) return;
            tvName.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.GONE);
            tvAutState.setText("");
            ivHead.setImageResource(R.mipmap.ic_default_user_avatar);
            rlMyFund.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_my_fund)
    void intoMyFund() {
        Navigator.getInstance().navigateToFundDetails();
    }

    @OnClick(R.id.rl_update_version)
    void updateVersion() {
        // Runs the update check against this activity. Only the before, after and no-update hooks
        // are overridden: a loading indicator wraps the check, and a toast reports that no newer
        // build exists.
        UpgradUtil.checkUpdate(getActivity(), new UpdateCallback() {
            @Override
            protected void onBefore() {
                showLoading();
            }

            @Override
            protected void onAfter() {
                hideLoading();
            }

            @Override
            protected void noNewApp(String info) {
                ToastUtils.showToast("当前已是最新版本");
            }
        });
    }

    @OnClick(R.id.iv_head)
    void intoMyData() {
        // These are two independent checks, not if/else; a login type that matches neither
        // constant opens nothing.
        if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON) {
            Navigator.getInstance().navigateToPersonData();
        }
        if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT) {
            Navigator.getInstance().navigateToEntData();
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    void onLogin(View view) {
        // Shared handler for the two links inside llLogin; the view id picks the register or the
        // login screen.
        switch (view.getId()) {
            case R.id.tv_register://注册
                Navigator.getInstance().navigateToRegister();
                break;
            case R.id.tv_login://登录
                Navigator.getInstance().navigateToLogin();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_exit)
    void ExitLogin() {
        // Logout happens only through the positive button; the negative button has no listener, so
        // it just closes the dialog.
        new AlertDialog.Builder(getActivity()).setTitle("确定退出登录吗？")
                .setPositiveButton("确定", (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton("取消", null).show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The dialog is dismissed and loading shown before the cleanup. Local web data is wiped
        // before the network call starts, and either callback of that call hides the loading
        // indicator.
        dialog.dismiss();
        showLoading();
        clearCache();
        logout();
    }

    private void logout() {
        // The login type picks the endpoint, the parameter name and the id together. A person
        // login posts userID with the user id to the person exit endpoint; any other type posts
        // entID with the enterprise id to the enterprise exit endpoint.
        String url = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON ? "https://citizen-service.example/CitizensHall-web/app/personExit" : "https://citizen-service.example/CitizensHall-web/app/entExit";
        String idKey = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON ? "userID" : "entID";
        int id = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON ? CommonUtils.getLoginUserId() : CommonUtils.getLoginEntId();
        OkHttpUtils.postString()
                .setUrl(url)
                .addParam(idKey, String.valueOf(id))
                .build()
                .execute(new CommonResponseCallback<Result>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Even on a network error the stored login is cleared, so the app always
                        // ends up logged out locally.
                        super.onError(call, e, id);
                        hideLoading();
                        PreferenceUtils.getInstance().clearLoginInfo();
                    }

                    @Override
                    public void onResponse(Result result, int id) {
                        super.onResponse(result, id);
                        hideLoading();
                        // The success toast depends on the result, but the login info is cleared
                        // on every response.
                        if (result.success()) {
                            ToastUtils.showToast("注销成功");
                        }
                        PreferenceUtils.getInstance().clearLoginInfo();
                    }
                });
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Deletes the two web-view databases through the activity. Any exception, including a
        // NullPointerException when the fragment is detached, is printed, and the directory
        // cleanup below still runs.
        try {
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String x5cache = "x5cache";
        final String x5databases = "x5databases";
        // getDir with mode 0 returns the app-private directory of that name and creates it if it
        // is missing.
        File cacheFile = new File(getContext().getDir(x5cache, 0).getPath());
        File databasesFile = new File(getContext().getDir(x5databases, 0).getPath());

        if (databasesFile.exists()) {
            deleteFile(databasesFile);
        }
        if (cacheFile.exists()) {
            deleteFile(cacheFile);
        }
    }

    /**
     * Deletes a file or a whole directory tree depth-first: children go before their parent,
     * because File.delete removes only empty directories. A path that does not exist is logged as
     * an error and left alone.
     */
    public void deleteFile(File file) {
        Log.i(LOG_TAG, "delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            // This also runs for plain files; for a file already deleted just above, the second
            // delete simply returns false.
            file.delete();
        } else {
            Log.e(LOG_TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    @OnClick({R.id.rl_real_name, R.id.rl_my_matter, R.id.rl_my_appointment, R.id.rl_my_complain, R.id.rl_my_praise,R.id.rl_my_papers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_real_name:
                intoRealName();
                break;
            case R.id.rl_my_matter:
                intoMyMatter();
                break;
            case R.id.rl_my_appointment:
                intoMyAppointment();
                break;
            case R.id.rl_my_complain:
                intoMyComplain();
                break;
            case R.id.rl_my_praise:
                intoMyPraise();
                break;
            case R.id.rl_my_papers:
                intoMyPapers();
                break;
            default:
                break;
        }
    }

    private void intoMyPapers() {
        Navigator.getInstance().navigateToPapersList();
    }

    private void intoMyPraise() {
        // Praise and complain open the same list page and differ only by reportType, 4 for praise
        // and 2 for complain. Token, userID and entID follow as query parameters.
        if (AuthorityUtil.checkAuthority("")) {
            Navigator.getInstance().navigateToBrowser("我的点赞", "https://citizen-service.example/citizensHall/views/interactive/consultingList.html?accessType=6&token=" + CommonUtils.getToken() + "&reportType=4" + "&userID=" + userId + "&entID=" + entId);
        }
    }

    private void intoMyComplain() {
        if (AuthorityUtil.checkAuthority("")) {
            Navigator.getInstance().navigateToBrowser("我的倾诉", "https://citizen-service.example/citizensHall/views/interactive/consultingList.html?accessType=6&token=" + CommonUtils.getToken() + "&reportType=2" + "&userID=" + userId + "&entID=" + entId);
        }
    }

    private void intoMyAppointment() {
        if (AuthorityUtil.checkAuthority("")) {
            // Appointment and matter pages get the same token and id parameters, with no
            // reportType.
            Navigator.getInstance().navigateToBrowser("我的预约", "https://citizen-service.example/citizensHall/views/service/myReservation/Reservation_home.html?accessType=6&token=" + CommonUtils.getToken() + "&userID=" + userId + "&entID=" + entId);
        }
    }

    private void intoMyMatter() {
        if (AuthorityUtil.checkAuthority("")) {
            Navigator.getInstance().navigateToBrowser("我的事项", "https://citizen-service.example/citizensHall/views/service/runQuery/queryList.html?accessType=6&token=" + CommonUtils.getToken() + "&userID=" + userId + "&entID=" + entId);
        }
    }

    private void intoRealName() {
        // A verified account opens its certification page in the browser: the person page with
        // userID only, or the enterprise page with entID only. An unverified account goes to the
        // native real-name screen.
        if (AuthorityUtil.checkAuthority("")) {
            if (CommonUtils.isAuth()) {
                boolean isPersonal = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON ? true : false;
                boolean isEntAut = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT ? true : false;
                String token = CommonUtils.getToken();
                String title = "";
                String url = "";
                if (isPersonal) {
                    title = "个人认证";
                    url = "https://citizen-service.example/citizensHall/views/interactive/personalCertification.html?accessType=6&token=" + token + "&userID=" + userId;
                } else if (isEntAut) {
                    title = "企业认证";
                    url = "https://citizen-service.example/citizensHall/views/interactive/enterpriseCertification.html?accessType=6&token=" + token + "&entID=" + entId;
                }
                Navigator.getInstance().navigateToBrowser(title, url);
            } else {
                Navigator.getInstance().navigateToRealName();
            }
        }
    }
}
