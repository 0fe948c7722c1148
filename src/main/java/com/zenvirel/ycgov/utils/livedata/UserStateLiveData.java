/*
 * Tracks whether a user is logged in as a shared LiveData of OnLine or OffLine, derived from a
 * user id. The id is written through setUserId or refreshed from CommonUtils each time an observer
 * becomes active; either way a new state is emitted only when the id differs from the stored one.
 */
package com.zenvirel.ycgov.utils.livedata;

import android.arch.lifecycle.LiveData;
import android.support.annotation.MainThread;

import com.zenvirel.ycgov.utils.CommonUtils;

public class UserStateLiveData extends LiveData<UserStateLiveData.UserState> {
    private static UserStateLiveData instance;
    /**
     * -1 until first set, so the first activation emits unless the stored login id is also -1.
     */
    private int userId = -1;

    public enum UserState {
        OnLine(true), OffLine(false);
        public boolean login;
        UserState(boolean login) {
            this.login = login;
        }
    }

    private UserStateLiveData() {
        super();
    }

    @MainThread
    public static UserStateLiveData getInstance() {
        if (instance == null) {
            instance = new UserStateLiveData();
        }
        return instance;
    }

    /**
     * userId > 0, online, vice versa
     */
    public void setUserId(int userId) {
        // Repeated ids are ignored; a change from 5 to 7 still emits OnLine, so UserInfoLiveData
        // reloads for the new user.
        if (this.userId == userId) {
            return;
        }
        this.userId = userId;
        setValue(userId > 0 ? UserState.OnLine : UserState.OffLine);
    }

    public int getUserId() {
        return userId;
    }

    @Override
    protected void onActive() {
        int userId = CommonUtils.getLoginUserId();
        if (this.userId != userId) {
            this.userId = userId;
            setValue(userId > 0 ? UserState.OnLine : UserState.OffLine);
        }
    }

    @Override
    protected void onInactive() {

    }
}
