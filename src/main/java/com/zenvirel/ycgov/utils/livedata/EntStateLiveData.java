/*
 * Tracks whether an enterprise is logged in, as a shared LiveData of OnLine or OffLine. The state
 * comes from an enterprise id, where any id above zero means logged in. The id is set through
 * setEntId or re-read from CommonUtils whenever an observer becomes active; both paths emit only
 * when the id actually changes.
 */
package com.zenvirel.ycgov.utils.livedata;

import android.arch.lifecycle.LiveData;
import android.support.annotation.MainThread;

import com.zenvirel.ycgov.utils.CommonUtils;

public class EntStateLiveData extends LiveData<EntStateLiveData.EntState> {
    private static EntStateLiveData instance;
    /**
     * Starts at -1, so the first onActive emits unless the stored id is also -1; for example, 0
     * emits OffLine and 42 emits OnLine.
     */
    private int entId = -1;

    public enum EntState {
        OnLine(true), OffLine(false);
        public boolean login;
        EntState(boolean login) {
            this.login = login;
        }
    }

    private EntStateLiveData() {
        super();
    }

    @MainThread
    public static EntStateLiveData getInstance() {
        if (instance == null) {
            instance = new EntStateLiveData();
        }
        return instance;
    }

    public void setEntId(int entId) {
        // An unchanged id emits nothing. Switching between two logged-in ids still emits OnLine,
        // which makes EntInfoLiveData load for the new id.
        if (this.entId == entId) {
            return;
        }
        this.entId = entId;
        setValue(entId > 0 ? EntState.OnLine : EntState.OffLine);
    }

    public int getEntId() {
        return entId;
    }

    @Override
    protected void onActive() {
        int entId = CommonUtils.getLoginEntId();
        if (this.entId != entId) {
            this.entId = entId;
            setValue(entId > 0 ? EntState.OnLine : EntState.OffLine);
        }
    }

    @Override
    protected void onInactive() {

    }
}
