/*
 * Lets a builder take string request parameters singly or as a whole map.
 */
package com.zenvirel.ycgov.api.builder;

import java.util.Map;

public interface HasParamsable
{
    public abstract OkHttpRequestBuilder addParam(String key, String val);

    public abstract OkHttpRequestBuilder setParams(Map<String, String> params);
}
