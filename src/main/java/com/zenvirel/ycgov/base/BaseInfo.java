/*
 * A response with the common code, message and success fields plus a payload of any type, which
 * callers cast themselves.
 */
package com.zenvirel.ycgov.base;

public class BaseInfo extends BaseResp {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
