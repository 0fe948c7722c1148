package com.zenvirel.ycgov.upgrade;

import android.app.Activity;

import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

public class UpgradUtil {
    /**
     * 版本检测更新
     */
    public static void checkUpdate(Activity activity, UpdateCallback updateCallback){
        if(activity == null){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("versionCode", String.valueOf(105));
        new UpdateAppManager
                .Builder()
                .a(activity)
                .c("https://app.example/citizens-web/app/checkUpdate")
                .a(map)
                .a(new UpdateAppHttpUtil())
                .b(true)
                .l()
                .a(null == updateCallback ?new UpdateCallback() :updateCallback);
    }
}
