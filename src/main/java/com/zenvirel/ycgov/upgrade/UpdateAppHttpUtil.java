/*
 * Adapts the app's OkHttpUtils requests to the HttpManager interface of the update_app library.
 * asyncGet passes on the data string of a Result, and asyncPost turns a Result<UpdateBean> into a
 * JSON string of update fields. download streams a file through FileCallBack and forwards its
 * progress. Failures reach the library callback through onError: network errors carry the
 * exception message, while unsuccessful results or results without data pass an empty string.
 */
package com.zenvirel.ycgov.upgrade;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.GetBuilder;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.utils.LogUtils;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String,String> params, @NonNull final Callback callback){
        GetBuilder getBuilder = OkHttpUtils.get().setUrl(url);
        getBuilder.setParams(params).build().execute(new CommonResponseCallback<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e.getMessage());
            }
            @Override
            public void onResponse(Result<String> response, int id) {
                super.onResponse(response,id);
                // Only the data of a successful Result reaches the callback; a success whose data
                // is null is treated as an error.
                if(response.success() && response.data != null) {
                    callback.onResponse(response.data);
                }else{
                    callback.onError("");
                }
            }
        });
    }
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().setUrl(url);
        // Every map entry becomes a request parameter of the POST body.
        for(Map.Entry<String, String> entry: params.entrySet()) {
            postStringBuilder.addParam(entry.getKey(), entry.getValue());
        }
        postStringBuilder.build().execute(new CommonResponseCallback<Result<UpdateBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e.getMessage());
            }
            @Override
            public void onResponse(Result<UpdateBean> response, int id) {
                super.onResponse(response,id);
                UpdateBean data = response.data;
                if(response.success() && data != null) {
                    // The map is serialized with fastjson, so its keys become the JSON field names
                    // the callback receives. update, status, msg and constraint are always
                    // present; the version fields appear only when an update is offered.
                    Map<String,Object> map = new HashMap<>();
                    map.put("update", data.getUpdate());
                    map.put("status", "success");
                    map.put("msg", "");
                    //强制升级
                    map.put("constraint",data.isConstraint());
                    // Version details are added only when getUpdate() equals "Yes" exactly, case
                    // included. For example, "yes" or "No" both leave out new_version,
                    // apk_file_url, update_log and target_size.
                    if ("Yes".equals(data.getUpdate())) {
                        //apk的版本名
                        map.put("new_version", data.getNew_version());
                        //apk的下载地址
                        map.put("apk_file_url", data.getApk_file_url());
                        //apk的版本log
                        map.put("update_log", data.getUpdate_log());
                        //apk的文件大小
                        map.put("target_size", data.getTarget_size());
                    }
                    callback.onResponse(JSON.toJSONString(map));
                }else{
                    callback.onError("");
                    // The whole Result is logged after the error callback has already been
                    // invoked.
                    LogUtils.debugLong(response);
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback){
        // The anonymous FileCallBack writes into path/fileName and relays each stage to the
        // library callback: onBefore when the request starts, onProgress for each chunk, then
        // either onResponse with the written file or onError with the exception message.
        OkHttpUtils.get().setUrl(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total,int id) {
                callback.onProgress(progress, total);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e.getMessage());
            }
            @Override
            public void onResponse(File file, int id) {
                callback.onResponse(file);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }
}
