/*
 * Checks runtime permissions against the application context and reports true when at least one
 * requested permission is denied.
 */
package com.zenvirel.ycgov.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // The application context is kept so that an Activity passed in is not retained.
        mContext = context.getApplicationContext();
    }

    // 判断权限集合
    public boolean lacksAnyPermission(String... permissions) {
        // Returns on the first denied permission; an empty argument list yields false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
