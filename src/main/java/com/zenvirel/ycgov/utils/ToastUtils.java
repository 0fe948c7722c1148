/*
 * Shows long toasts from any thread: calls made off the main thread are reposted to the main
 * looper and re-enter showToast there. On the main thread an Activity context is used directly.
 * Otherwise it prefers a live MainActivity found through MyApplication and falls back to the
 * application context. showNetErrorToast picks between two messages from the current connectivity
 * state.
 */
package com.zenvirel.ycgov.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.utils.livedata.ConnectivityLiveData;

public class ToastUtils {
  public static void showToast(final Context context, final String text) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      new Handler(Looper.getMainLooper()).post(() -> {
        showToastOnUi(context, text);
      });
    } else {
      // A null or non-Activity context, including the application passed by the one-argument
      // overload, takes the lookup path.
      if (context == null || !(context instanceof Activity)) {
        Activity activity = MyApplication.findActivity(MainActivity.class);
        if (activity == null) {
          Context applicationContext = MyApplication.instance.getApplicationContext();
          Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
      } else {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
      }
    }
  }

  private static void showToastOnUi(Context context, String text) {
    showToast(context, text);
  }

  public static void showToast(String text) {
    showToast(MyApplication.getInstance(), text);
  }

  public static void showNetErrorToast() {
    NetUtil.NetState value = ConnectivityLiveData.getInstance().getValue();
    // A null state or a connected state is treated as a request error; only a known disconnected
    // state shows the no-connectivity message.
    if (value == null || value.connecting) {
      showToast(CommonUtils.getStringById(R.string.net_error));
    } else {
      showToast(CommonUtils.getStringById(R.string.no_connectivity));
    }
  }
}
