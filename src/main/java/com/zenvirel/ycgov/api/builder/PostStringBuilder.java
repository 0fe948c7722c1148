/*
 * Builds a signed request whose body comes from a map of JSON values. build() adds the same
 * signing headers as the other builders. It logs the URL, the headers without the token and the
 * JSON map on separate lines. It then passes the URL, params, headers, JSON map and media type to
 * PostStringRequest.
 */
package com.zenvirel.ycgov.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.zenvirel.ycgov.api.request.PostStringRequest;
import com.zenvirel.ycgov.api.request.RequestCall;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder>
{
    private Map<String, Object> jsonParams;
    private Map<String, String> stringParams;
    private Map<String, Object> extraParams;

    private static final String PARAMS_KEY = "params";
    private MediaType mediaType;


    /**
     * Keeps a reference to the caller's map rather than a copy.
     */
    public PostStringBuilder setJsonParams(Map<String, Object> params)
    {
        this.jsonParams = params;
        return this;
    }


    public PostStringBuilder setMediaType(MediaType mediaType)
    {
        this.mediaType = mediaType;
        return this;
    }


    @Override
    public RequestCall build()
    {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String nonce = java.util.UUID.randomUUID().toString();
        String source = "android";
        String deviceinfo = Build.MODEL;
        String token = CommonUtils.getToken();
        // Ties the token to this call's time and nonce by hashing their concatenation with MD5.
        String sign = Md5Util.md5Hex(token + time + nonce);

        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", source);
        addHeader("deviceinfo", deviceinfo);
        addHeader("token", token);
        addHeader("sign", sign);


        Map<String, String> loggedHeaders = new LinkedHashMap<>(headers);
        loggedHeaders.remove("token");
        String p = JSON.toJSONString(loggedHeaders);
        LogUtils.info("HttpRequest", "url=" + url);
        LogUtils.info("HttpRequest", "headerParams=" + p);
        // Unlike the other builders, this one also logs the request body map, serialized by
        // fastjson.
        LogUtils.info("HttpRequest", "requestParams=" + JSON.toJSONString(jsonParams));

        return new PostStringRequest(url, tag, params, headers, jsonParams, mediaType, timeout).build();
    }


}
