/*
 * Base of the request types. generateRequest applies url, tag and headers first, then asks the
 * subclass for its body and finally for its method.
 */
package com.zenvirel.ycgov.api.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What every request type shares: url, tag, params, headers and timeout; each type makes its own
 * body and method.
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int timeout;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int timeout) {
        // Checked here so every subclass fails at construction rather than when the call is built.
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.timeout = timeout;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(Request.Builder builder, RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            // Headers.of turns the map into a header set that replaces any headers already on the
            // builder.
            builder.headers(Headers.of(headers));
        }
        // The body is built first and handed to buildRequest, which chooses the method.
        return buildRequest(builder, buildRequestBody());
    }
}
