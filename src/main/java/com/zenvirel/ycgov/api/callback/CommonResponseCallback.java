/*
 * Gives subclasses ready-made parsing and error handling, so a typical subclass only overrides
 * onResponse.
 */
package com.zenvirel.ycgov.api.callback;

import com.alibaba.fastjson.JSON;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the JSON body into the type the subclass names, such as Result&lt;UserInfo&gt;, and shows
 * the network error toast when the request fails.
 */
public abstract class CommonResponseCallback<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // string reads the whole body once; that one copy is both logged and parsed.
        String body = response.body().string();
        LogUtils.info("HttpResponse", body);
        return JSON.parseObject(body, resultType());
    }

    /**
     * Walks up from the runtime class to the nearest superclass written with type arguments and
     * returns its first one. For example, new CommonResponseCallback<Result<UserInfo>>(){} gives
     * Result<UserInfo>, so the subclass must name a concrete type.
     */
    private Type resultType() {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.error(e);
        ToastUtils.showNetErrorToast();
    }

    @Override
    public void onResponse(T response, int id) {
    }
}
