/*
 * Interceptor that writes one log line before each request goes out and, optionally, one after its
 * answer returns.
 */
package com.zenvirel.ycgov.api.log;

import com.zenvirel.ycgov.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url and, when showResponse is set, the answer's code and body.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.info(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        if (showResponse) {
            // peekBody copies at most 64 KB (65536 bytes) without consuming the body, so the
            // callback can still read it; longer bodies are logged cut short.
            LogUtils.info(tag, response.code() + " " + response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
