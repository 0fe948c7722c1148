/*
 * Builds a signed request that uploads one file. File and media type are set first. build() then
 * adds the time, nonce, source, device, token and sign headers and logs them without the token. It
 * hands the URL, params, headers, file and media type to PostFileRequest.
 */
package com.zenvirel.ycgov.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.zenvirel.ycgov.api.request.PostFileRequest;
import com.zenvirel.ycgov.api.request.RequestCall;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.Md5Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder>
{
    private File file;
    private MediaType mediaType;

    /**
     * Returns the base builder type, so further chained calls see only the base setters.
     */
    public OkHttpRequestBuilder setFile(File file)
    {
        this.file = file;
        return this;
    }

    public OkHttpRequestBuilder setMediaType(MediaType mediaType)
    {
        this.mediaType = mediaType;
        return this;
    }


    @Override
    public RequestCall build()
    {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String nonce = UUID.randomUUID().toString();
        String source = "android";
        String deviceinfo = Build.MODEL;
        String token = CommonUtils.getToken();
        // The sign is the hex MD5 of token, then time, then nonce, with nothing between them.
        String sign = Md5Util.md5Hex(CommonUtils.getToken() + time + nonce);

        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", source);
        addHeader("deviceinfo", deviceinfo);
        addHeader("token", token);
        addHeader("sign", sign);

        // headers is non-null here because addHeader above created it if needed.
        Map<String, String> loggedHeaders = new LinkedHashMap<>(headers);
        loggedHeaders.remove("token");
        String p = JSON.toJSONString(loggedHeaders);
        LogUtils.info("HttpRequest", "url=" + url + "                          " + "params=" + p);
        return new PostFileRequest(url, tag, params, headers, file, mediaType, timeout).build();
    }
}
