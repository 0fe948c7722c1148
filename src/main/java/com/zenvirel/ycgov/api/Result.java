/*
 * Response envelope holding a status code, a message and a typed payload; success() is true only
 * when code is 0.
 */
package com.zenvirel.ycgov.api;

import android.support.annotation.Keep;

@Keep
public class Result<T> {
    // 返回状态码，0 表示请求成功
    public int code;
    public String msg;
    public T data;

    public boolean success() {
        return code == 0;
    }
}
