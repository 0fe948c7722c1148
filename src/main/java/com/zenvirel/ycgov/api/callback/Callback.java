/*
 * Base of every response handler: only the three abstract methods must be written, while onBefore,
 * onAfter and inProgress default to doing nothing. The type parameter is what parseNetworkResponse
 * yields and onResponse receives.
 */
package com.zenvirel.ycgov.api.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks of one request. parseNetworkResponse runs on OkHttp's thread; all the others on the main
 * thread, onBefore before the request is sent and onAfter after onResponse or onError.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
