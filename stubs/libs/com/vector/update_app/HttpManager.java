/*
 * Stand-in for com.vector:update-app, which no registry here serves: the network half the app
 * implements (UpdateAppHttpUtil) for UpdateAppManager.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callback);

    void asyncPost(String url, Map<String, String> params, Callback callback);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        /**
         * The answer's JSON.
         */
        void onResponse(String result);

        /**
         * The request failed.
         */
        void onError(String error);
    }

    interface FileCallback {
        /**
         * Progress, 0 to 1, of total bytes.
         */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);

        /**
         * The download starts.
         */
        void onBefore();
    }
}
