/*
 * Holds the logged-in user's info as one shared MediatorLiveData fed by UserStateLiveData and
 * ConnectivityLiveData. A logout clears the value; a login starts a POST with the user id. The
 * loadRequested flag keeps an unfinished load pending until a response carries data, and it is
 * checked again on reconnect and when an observer becomes active. The loading flag spans the HTTP
 * call from onBefore to onAfter, so a trigger that arrives during a request is ignored.
 */
package com.zenvirel.ycgov.utils.livedata;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.NetUtil;
import com.zenvirel.ycgov.utils.ThreadM;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Request;

public class UserInfoLiveData extends MediatorLiveData<UserInfo> {
    /**
     * Pending-load marker: set when a load starts, cleared only by a successful response with data
     * or by logout.
     */
    private final AtomicBoolean loadRequested = new AtomicBoolean(false);
    /**
     * In-flight guard for the network request.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private UserInfoLiveData() {
        super();
        this.addSource(UserStateLiveData.getInstance(), (Observer<UserStateLiveData.UserState>) this::onUserStateChanged);
        this.addSource(ConnectivityLiveData.getInstance(), (Observer<NetUtil.NetState>) this::onNetStateChanged);
    }

    private static class Holder {
        /**
         * Built on the first getInstance call; construction subscribes to both sources at once.
         */
        private static UserInfoLiveData instance = new UserInfoLiveData();
    }

    public static UserInfoLiveData getInstance() {
        return UserInfoLiveData.Holder.instance;
    }

    private void onUserStateChanged(UserStateLiveData.UserState state) {
        assert state != null;
        // Clears the user info and any pending retry, so reconnecting after logout fetches
        // nothing.
        if (!state.login) {
            setValue(null);
            loadRequested.set(false);
        } else {
            loadUserInfo();
        }
    }

    private void onNetStateChanged(NetUtil.NetState state) {
        assert state != null;
        if (state.connecting && loadRequested.get()) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        final int userId = UserStateLiveData.getInstance().getUserId();
        // Returns without touching loadRequested when no user is logged in (id -1, 0 or negative)
        // or a request is running.
        if (userId <= 0 || loading.get()) {
            return;
        }
        // Marked before the connectivity check, so an offline attempt stays pending and
        // onNetStateChanged picks it up once the network is connected.
        loadRequested.set(true);
        NetUtil.NetState netState = NetUtil.getNetState();
        if (netState.connecting) {
            OkHttpUtils.post()
                    .setUrl("https://service.example/hall-web/app/getPersonInfo")
                    .addParam("userID", String.valueOf(userId))
                    .build()
                    .execute(new CommonResponseCallback<Result<UserInfo>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            loading.set(true);
                        }

                        @Override
                        public void onResponse(Result<UserInfo> response, int id) {
                            super.onResponse(response, id);
                            // An unsuccessful result or one without data keeps the load pending,
                            // so it is retried later.
                            if (!response.success() || response.data == null) {
                                return;
                            }
                            UserInfo userInfo = response.data;
                            userInfo.online = true;
                            setValue(userInfo);
                            loadRequested.set(false);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onAfter(int id) {
                            loading.set(false);
                        }
                    });
        } else {
            // When offline and the held info already has this user id, it returns without further
            // work.
            if (getValue() != null && getValue().userID == userId) {
                return;
            }
            ThreadM.getMediumPool().execute(this::loadUserInfoOnWorker);
        }
    }

    private void loadUserInfoOnWorker() {
        if (loading.get()) {
            return;
        }
        try {
            loading.set(true);
        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            loading.set(false);
        }
    }

    public void refresh() {
        loadUserInfo();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Resumes a pending load when an observer becomes active.
        if (loadRequested.get()) {
            loadUserInfo();
        }
    }
}
