/*
 * Holds the logged-in enterprise's info as one shared MediatorLiveData that follows two sources:
 * EntStateLiveData for login changes and ConnectivityLiveData for network changes. A logout clears
 * the value and a login starts a fetch. A fetch that has not yet succeeded is remembered in
 * loadRequested and tried again when the network reconnects or an observer becomes active. The
 * loading flag covers the HTTP call, so overlapping triggers do not start a second request.
 */
package com.zenvirel.ycgov.utils.livedata;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.NetUtil;
import com.zenvirel.ycgov.utils.ThreadM;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Request;

public class EntInfoLiveData extends MediatorLiveData<EntInfo> {
    /**
     * True from the start of a load until a response with data arrives or the enterprise logs out;
     * onNetStateChanged and onActive read it as the retry marker.
     */
    private final AtomicBoolean loadRequested = new AtomicBoolean(false);
    /**
     * Set in onBefore and cleared in onAfter, so it is true only while a request is in flight.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private EntInfoLiveData() {
        super();
        this.addSource(EntStateLiveData.getInstance(),(Observer<EntStateLiveData.EntState>) this::onEntStateChanged);
        this.addSource(ConnectivityLiveData.getInstance(),(Observer<NetUtil.NetState>) this::onNetStateChanged);
    }

    private static class Holder {
        /**
         * The instance, and with it both source subscriptions, is created on the first getInstance
         * call under the JVM's class-initialization guarantee.
         */
        private static EntInfoLiveData instance = new EntInfoLiveData();
    }

    public static EntInfoLiveData getInstance() {
        return Holder.instance;
    }

    private void onEntStateChanged(EntStateLiveData.EntState state) {
        assert state != null;
        // Dropping the retry marker on logout keeps a later reconnect from fetching for an
        // enterprise that is no longer logged in.
        if (!state.login) {
            setValue(null);
            loadRequested.set(false);
        } else {
            loadEntInfo();
        }
    }

    private void onNetStateChanged(NetUtil.NetState state) {
        assert state != null;
        if (state.connecting && loadRequested.get()) {
            loadEntInfo();
        }
    }

    private void loadEntInfo() {
        final int entId = EntStateLiveData.getInstance().getEntId();
        // With no enterprise logged in (the initial -1, or any id of 0 or less) or a request in
        // flight, it returns at once and leaves loadRequested as it was.
        if (entId <= 0 || loading.get()) {
            return;
        }
        // Set before the network check, so an attempt made while offline is still retried on the
        // next reconnect.
        loadRequested.set(true);
        NetUtil.NetState netState = NetUtil.getNetState();
        if (netState.connecting) {
            OkHttpUtils.post()
                    .setUrl("https://service.example/hall-web/app/getEntInfo")
                    .addParam("entID", String.valueOf(entId))
                    .build()
                    .execute(new CommonResponseCallback<Result<EntInfo>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            loading.set(true);
                        }

                        @Override
                        public void onResponse(Result<EntInfo> response, int id) {
                            super.onResponse(response, id);
                            // A failed or empty result leaves loadRequested true, so the fetch
                            // runs again on the next reconnect or reactivation.
                            if (!response.success() || response.data == null) {
                                return;
                            }
                            EntInfo entInfo = response.data;
                            entInfo.online = true;
                            setValue(entInfo);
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
            // Offline, nothing more happens when the current value already belongs to this
            // enterprise id.
            if (getValue() != null && getValue().entID == entId) {
                return;
            }
            ThreadM.getMediumPool().execute(this::loadEntInfoOnWorker);
        }
    }

    private void loadEntInfoOnWorker() {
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
        loadEntInfo();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Retries a load that had not completed before the observers went away.
        if (loadRequested.get()) {
            loadEntInfo();
        }
    }
}
