/*
 * Stand-in for Umeng's analytics SDK (com.umeng.commonsdk), which no registry here serves. Analytics
 * is a service that is not rebuilt: this only lets the app's start-up call it.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    /**
     * Does nothing here, while Umeng's starts its SDK.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }

    /**
     * Turns the SDK's logging on or off.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
