/*
 * Pairs one OkHttpRequest with the Request it generates and sends it through OkHttpUtils.
 */
package com.zenvirel.ycgov.api.request;

import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A built request, ready to be sent once with execute (or its twin enqueue).
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private Request request;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public Request getRequest() {
        // The Request is made once and cached, so onBefore and the call that is sent see the same
        // object.
        if (request == null) {
            request = okHttpRequest.generateRequest();
        }
        return request;
    }

    public Call newCall(OkHttpClient client) {
        // A positive timeout, in milliseconds, derives a client with that connect, read and write
        // timeout, sharing the original's pool and dispatcher; 0 or less keeps the shared client's
        // timeouts.
        if (okHttpRequest.timeout > 0) {
            client = client.newBuilder()
                    .connectTimeout(okHttpRequest.timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(okHttpRequest.timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(okHttpRequest.timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client.newCall(getRequest());
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public void enqueue(Callback callback) {
        execute(callback);
    }
}
