/*
 * Base for fluent request builders. It holds the URL, tag, headers, params and timeout, and each
 * subclass turns them into a RequestCall in build().
 */
package com.zenvirel.ycgov.api.builder;

import com.zenvirel.ycgov.api.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * T is the concrete subclass, so every setter casts this to T and chained calls keep the subclass
 * type.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int timeout;

    public T setTimeout(int timeout)
    {
        this.timeout = timeout;
        return (T)this;
    }

    public T setUrl(String url)
    {
        this.url = url;
        return (T)this;
    }

    public T setTag(Object tag)
    {
        this.tag = tag;
        return (T)this;
    }

    /**
     * Replaces the whole map, so headers added earlier are dropped; later addHeader calls write
     * into the map passed here.
     */
    public T setHeaders(Map<String, String> headers)
    {
        this.headers = headers;
        return (T)this;
    }


    /**
     * Creates an insertion-ordered map on first use; a repeated key overwrites its earlier value.
     */
    public T addHeader(String key, String val)
    {
        if (this.headers == null)
        {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T)this;
    }

    public T setParams(Map<String, String> params)
    {
        this.params = params;
        return (T)this;
    }

    public T addParam(String key, String val)
    {
        if (this.params == null)
        {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return (T)this;
    }

    public abstract RequestCall build();


}
