/*
 * Builds a signed request for any HTTP method name, with an optional body and content type.
 * Signing headers are added as in the other builders. The headers are logged without the token,
 * and everything is handed to OtherRequest.
 */
package com.zenvirel.ycgov.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.zenvirel.ycgov.api.request.OtherRequest;
import com.zenvirel.ycgov.api.request.RequestCall;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder>
{
    private RequestBody body;
    private String method;
    private String contentType;

    /**
     * The method name is stored as given and passed unchanged to OtherRequest.
     */
    public OtherRequestBuilder(String method)
    {
        this.method = method;
    }

    @Override
    public RequestCall build()
    {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String nonce = UUID.randomUUID().toString();
        String source = "android";
        String deviceinfo = Build.MODEL;
        String token = CommonUtils.getToken();
        // Hex MD5 over token, time and nonce, concatenated in that order.
        String sign = Md5Util.md5Hex(CommonUtils.getToken() + time + nonce);

        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", source);
        addHeader("deviceinfo", deviceinfo);
        addHeader("token", token);
        addHeader("sign", sign);

        // Logs a copy with the token removed, so the headers map itself keeps the token.
        Map<String, String> loggedHeaders = new LinkedHashMap<>(headers);
        loggedHeaders.remove("token");
        String p = JSON.toJSONString(loggedHeaders);
        LogUtils.info("HttpRequest", "url=" + url + "                          " + "params=" + p);
         // body and contentType stay null unless their setters were called before build().
         return new OtherRequest(body, contentType, method, url, tag, params, headers, timeout).build();
    }

    public OtherRequestBuilder setBody(RequestBody body)
    {
        this.body = body;
        return this;
    }

    public OtherRequestBuilder setContentType(String contentType)
    {
        this.contentType = contentType;
        return this;
    }

}
