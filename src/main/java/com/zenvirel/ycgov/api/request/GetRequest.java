/*
 * GET form of OkHttpRequest: no body and a fixed method.
 */
package com.zenvirel.ycgov.api.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A GET; GetBuilder has already put the params into the url.
 */
public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int timeout) {
        super(url, tag, params, headers, timeout);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A GET carries no body; buildRequest ignores its argument and calls get().
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.get().build();
    }
}
