/*
 * Runs every request of the app on one shared OkHttpClient and turns OkHttp's background answers
 * into main-thread callbacks. The static factories hand out builders whose RequestCall comes back
 * to execute here. execute calls onBefore and enqueues the call. On OkHttp's thread it then parses
 * the body or wraps the failure, and posts onResponse or onError, each followed by onAfter. The
 * instance is created on first use and holds the client and the main-looper executor.
 */
package com.zenvirel.ycgov.api;

import android.os.Handler;
import android.os.Looper;

import com.zenvirel.ycgov.api.builder.GetBuilder;
import com.zenvirel.ycgov.api.builder.PostFormBuilder;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.Callback;
import com.zenvirel.ycgov.api.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point of the network layer: hands out the request builders and runs their calls on the
 * shared client, reporting every callback on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;

    private OkHttpClient client;
    private final Executor executor;

    private OkHttpUtils(OkHttpClient client) {
        // A null client falls back to a default OkHttpClient, so getInstance works before any
        // setClient call.
        this.client = client == null ? new OkHttpClient() : client;
        Handler handler = new Handler(Looper.getMainLooper());
        // Each task is posted to the main looper's queue, so results arrive on the UI thread in
        // the order they were posted.
        executor = handler::post;
    }

    public static OkHttpUtils setClient(OkHttpClient client) {
        if (instance == null) {
            instance = new OkHttpUtils(client);
        } else {
            instance.client = client;
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        return instance == null ? setClient(null) : instance;
    }

    public Executor getExecutor() {
        return executor;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * A query sent as a GET, its params in the URL.
     */
    public static GetBuilder request() {
        return new GetBuilder();
    }

    /**
     * Same builder as postForm, just as get and request give the same GetBuilder.
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * onBefore runs at once on the calling thread; the result, then onAfter, on the main thread.
     */
    public void execute(RequestCall requestCall, final Callback callback) {
        // Every hook of this call receives the fixed id 0.
        final int id = 0;
        Request request = requestCall.getRequest();
        callback.onBefore(request, id);
        requestCall.newCall(client).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // isSuccessful is true only for codes 200 to 299, so a 404, for example,
                    // reaches onError as an IOException whose message ends in 404, and the body is
                    // never parsed.
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed, response's code is : " + response.code()), callback, id);
                        return;
                    }
                    // Parsing runs here, on OkHttp's worker thread; only its result crosses to the
                    // main thread.
                    Object result = callback.parseNetworkResponse(response, id);
                    sendSuccessResult(result, callback, id);
                } catch (Exception e) {
                    sendFailResult(call, e, callback, id);
                } finally {
                    // Closing in finally frees the connection whether parsing succeeded, threw or
                    // was skipped.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * onError and onAfter run in one posted task, so onAfter always comes right after onError.
     */
    private void sendFailResult(final Call call, final Exception e, final Callback callback, final int id) {
        executor.execute(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResult(final Object result, final Callback callback, final int id) {
        executor.execute(() -> {
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }
}
