/*
 * Stand-in for Umeng's analytics (com.umeng.analytics), which no registry here serves. Analytics is
 * a service that is not rebuilt: the page hooks the screens call report nothing.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Both hooks are empty here, while Umeng's record the session.
 */
public class MobclickAgent {

    /**
     * A screen paused.
     */
    public static void onPause(Context context) {
    }

    /**
     * A screen resumed.
     */
    public static void onResume(Context context) {
    }
}
