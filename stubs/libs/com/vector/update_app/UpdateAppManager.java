/*
 * Stand-in for com.vector:update-app, which no registry here serves. It does that library's work
 * for the members the app calls: it asks the given HttpManager for the update JSON, tells the
 * callback when there is nothing new, and otherwise offers the new version in a dialog that
 * downloads the APK through the HttpManager, showing its progress.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final String updateUrl;
    private final Map<String, String> params;
    private final HttpManager httpManager;
    private final boolean post;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        params = builder.params;
        httpManager = builder.httpManager;
        post = builder.post;
    }

    /**
     * Checks for a new version.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                JSONObject json = JSON.parseObject(result);
                if (!"Yes".equals(json.getString("update"))) {
                    callback.noNewApp(result);
                    return;
                }
                showUpdateDialog(json);
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    private void showUpdateDialog(final JSONObject json) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + json.getString("new_version"))
                .setMessage(json.getString("update_log"))
                .setPositiveButton("立即更新", (dialog, which) -> download(json.getString("apk_file_url")))
                .setNegativeButton("以后再说", null)
                .setCancelable(!json.getBooleanValue("constraint"))
                .show();
    }

    private void download(String url) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setTitle("正在下载");
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        httpManager.download(url, activity.getExternalCacheDir().getPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float fraction, long total) {
                progress.setProgress((int) (fraction * 100));
            }

            @Override
            public void onResponse(File file) {
                // The downloaded file is only handed back here; the library goes on to open the
                // APK's installer, which this stub never does.
                progress.dismiss();
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
            }

            @Override
            public void onBefore() {
                progress.show();
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private Map<String, String> params = new HashMap<>();
        private HttpManager httpManager;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * Whether the check is a POST.
         */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
