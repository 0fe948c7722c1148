/*
 * Merges both parameter maps into one JSON object sent as the POST body, typed application/json in
 * UTF-8 unless another media type is given.
 */
package com.zenvirel.ycgov.api.request;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST of one JSON object: the string params, overlaid by the json params.
 */
public class PostStringRequest extends OkHttpRequest {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> jsonParams;
    private final MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                             Map<String, Object> jsonParams, MediaType mediaType, int timeout) {
        super(url, tag, params, headers, timeout);
        this.jsonParams = jsonParams;
        this.mediaType = mediaType == null ? MEDIA_TYPE_JSON : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // LinkedHashMap keeps insertion order, so the string params come first in the JSON.
        Map<String, Object> body = new LinkedHashMap<>();
        if (params != null) {
            body.putAll(params);
        }
        if (jsonParams != null) {
            // A json param replaces a string param of the same key: params {a: "1"} with
            // jsonParams {a: 2, b: true} gives {"a":2,"b":true}.
            body.putAll(jsonParams);
        }
        return RequestBody.create(mediaType, JSON.toJSONString(body));
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
