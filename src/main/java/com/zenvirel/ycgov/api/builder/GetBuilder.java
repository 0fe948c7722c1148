/*
 * Builds a signed GET call. It folds the query params into the URL, then adds time, nonce, source,
 * device model, token and an MD5 sign as headers. It logs the headers with the token left out and
 * passes everything to GetRequest, whose build() yields the RequestCall.
 */
package com.zenvirel.ycgov.api.builder;

import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.zenvirel.ycgov.api.request.GetRequest;
import com.zenvirel.ycgov.api.request.RequestCall;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {
    @Override
    public RequestCall build() {
        if (params != null) {
            url = appendParams(url, params);
        }
        // Local time from year down to second as 14 digits, in the device's default time zone.
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String nonce = UUID.randomUUID().toString();
        String source = "android";
        String deviceinfo = Build.MODEL;
        String token = CommonUtils.getToken();
        // The sign is the hex MD5 of token, time and nonce joined in that order with no separator.
        String sign = Md5Util.md5Hex(token+time+nonce);

        addHeader("time",time);
        addHeader("nonce",nonce);
        addHeader("source",source);
        addHeader("deviceinfo",deviceinfo);
        addHeader("token",token);
        addHeader("sign",sign);

        // The token is removed only from a copy, so the headers that are sent still carry it.
        Map<String, String> loggedHeaders = new LinkedHashMap<>(headers);
        loggedHeaders.remove("token");
        String p = JSON.toJSONString(loggedHeaders);
        LogUtils.info("HttpRequest", "url=" + url + "                          " + "params=" + p);
        return new GetRequest(url, tag, params, headers, timeout).build();
    }


    /**
     * Returns url unchanged when url or params is null or params is empty. Otherwise Uri.Builder
     * encodes and appends each pair in map order, so "/list?page=1" with {size=10} becomes
     * "/list?page=1&size=10".
     */
    private String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }


}
