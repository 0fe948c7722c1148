/*
 * Publishes the device's network state as one shared LiveData. While at least one observer is
 * active, a broadcast receiver is registered on the application context; each connectivity
 * broadcast re-reads the state through NetUtil and emits it. When the last observer leaves, the
 * receiver is unregistered, so the value does not change while nobody listens.
 */
package com.zenvirel.ycgov.utils.livedata;

import android.arch.lifecycle.LiveData;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.annotation.MainThread;

import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.utils.NetUtil;

/**
 * 网络状态变化的LiveData，使用全局唯一实例
 */

public class ConnectivityLiveData extends LiveData<NetUtil.NetState> {
    private static ConnectivityLiveData instance;

    private BroadcastReceiver receiver;
    private IntentFilter filter;

    private ConnectivityLiveData() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter also admits the two Wi-Fi actions, but only the connectivity action
                // leads to an emission, so those broadcasts are received and dropped here.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    setValue(NetUtil.getNetState());
                }
            }
        };
        filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @MainThread
    public static ConnectivityLiveData getInstance() {
        if (instance == null) {
            instance = new ConnectivityLiveData();
        }
        return instance;
    }

    @Override
    protected void onActive() {
        // LiveData pairs onActive and onInactive, so each registration is matched by exactly one
        // unregistration.
        MyApplication.instance.getApplicationContext().registerReceiver(receiver, filter);
    }

    @Override
    protected void onInactive() {
        MyApplication.instance.getApplicationContext().unregisterReceiver(receiver);
    }
}
