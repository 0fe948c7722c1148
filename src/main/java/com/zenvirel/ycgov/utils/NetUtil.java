/*
 * Reports the current network type from the application's ConnectivityManager as one of three
 * NetState values, each carrying whether it counts as connected.
 */
package com.zenvirel.ycgov.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvirel.ycgov.base.MyApplication;

public class  NetUtil {


  public static enum NetState {
    NETWORK_NONE(false), NETWORK_MOBILE(true), NETWORK_WIFI(true);
    public boolean connecting;

    NetState(boolean connecting) {
      this.connecting = connecting;
    }


  }

  public static NetState getNetState() {
    // MyApplication.instance must already be set when this is called.
    Context context = MyApplication.instance;
    ConnectivityManager connMgr = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    assert connMgr != null;
    NetworkInfo networkInfo = connMgr
        .getActiveNetworkInfo();
    // Only an active network that is connected counts. A connected type other than Wi-Fi or mobile
    // still maps to NETWORK_NONE, whose connecting flag is false.
    if (networkInfo != null && networkInfo.isConnected()) {
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        return NetState.NETWORK_WIFI;
      } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        return NetState.NETWORK_MOBILE;
      } else {
        return NetState.NETWORK_NONE;
      }
    } else {
      return NetState.NETWORK_NONE;
    }
  }

}
