/*
 * A common response envelope with a numeric code, a message and a success flag; it only holds the
 * values and gives no meaning to particular codes.
 */
package com.zenvirel.ycgov.base;

public class BaseResp {

    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
