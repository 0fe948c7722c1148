/*
 * Reports which of the storage read/write and camera permissions the app does not currently hold,
 * so callers can request just those.
 */
package com.zenvirel.ycgov.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class CheckPermissionUtils {

    private CheckPermissionUtils() {
    }

    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 检查是否而已获取相应权限
     */
    public static String[] getDeniedPermissions(final Context context) {
        List<String> permissionList = new ArrayList<>();
        // Denied permissions keep the order of the permissions array. When all are granted the
        // result is an empty array, never null.
        for (String permission : permissions) {
            final int result = ContextCompat.checkSelfPermission(context, permission);
            if (result == PackageManager.PERMISSION_DENIED) {
                permissionList.add(permission);
            }
        }
        return permissionList.toArray(new String[permissionList.size()]);
    }


}
