/*
 * Starts an update check through UpdateAppManager, sending the app's version code as a POST
 * parameter; UpdateAppHttpUtil does the HTTP work.
 */
package com.zenvirel.ycgov.upgrade;

import android.app.Activity;

import com.zenvirel.ycgov.BuildConfig;

import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

public class UpgradUtil {
    /**
     * 版本检测更新
     */
    public static void checkUpdate(Activity activity, UpdateCallback updateCallback){
        // Without an activity nothing is started and no callback fires.
        if(activity == null){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("versionCode", String.valueOf(BuildConfig.VERSION_CODE));
        // A null updateCallback is replaced by a plain UpdateCallback, so checkNewApp always
        // receives a non-null callback.
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setUpdateUrl("https://app.example/citizens-web/app/checkUpdate")
                .setParams(map)
                .setHttpManager(new UpdateAppHttpUtil())
                .setPost(true)
                .build()
                .checkNewApp(null == updateCallback ?new UpdateCallback() :updateCallback);
    }
}
