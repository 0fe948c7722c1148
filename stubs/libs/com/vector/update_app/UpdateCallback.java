/*
 * Stand-in for com.vector:update-app, which no registry here serves: what UpdateAppManager tells
 * the screen that asked for the check.
 */
package com.vector.update_app;

public class UpdateCallback {

    /**
     * The check starts.
     */
    protected void onBefore() {
    }

    /**
     * There is no newer version; the answer's JSON, or the error, says why.
     */
    protected void noNewApp(String reason) {
    }

    /**
     * The check has ended.
     */
    protected void onAfter() {
    }
}
