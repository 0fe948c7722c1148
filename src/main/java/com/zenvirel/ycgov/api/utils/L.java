/*
 * Writes error text to the Android log under a fixed tag, but only while the static switch is
 * turned on.
 */
package com.zenvirel.ycgov.api.utils;

import android.util.Log;

public class L {
    private static boolean enabled = false; //启用此类的打印

    public static void logError(String str){
        if(enabled){
            Log.e("OkHttp", str);
        }
    }
}
