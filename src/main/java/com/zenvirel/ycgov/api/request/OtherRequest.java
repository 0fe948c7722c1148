/*
 * Request with a caller-chosen method and an optional ready-made body, used for methods other than
 * GET.
 */
package com.zenvirel.ycgov.api.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

/**
 * A request of any method with a ready body (HEAD, or a POST whose body a builder made).
 */
public class OtherRequest extends OkHttpRequest {
    private final RequestBody body;
    private final String contentType;
    private final String method;

    public OtherRequest(RequestBody body, String contentType, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int timeout) {
        super(url, tag, params, headers, timeout);
        this.body = body;
        this.contentType = contentType;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // OkHttp rejects a null body for methods such as POST or PUT, so an empty body is made
        // instead, typed with contentType or else text/plain in UTF-8; methods that need no body
        // keep the null.
        if (body == null && HttpMethod.requiresRequestBody(method)) {
            return RequestBody.create(MediaType.parse(contentType == null ? "text/plain;charset=utf-8" : contentType), "");
        }
        return body;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.method(method, requestBody).build();
    }
}
