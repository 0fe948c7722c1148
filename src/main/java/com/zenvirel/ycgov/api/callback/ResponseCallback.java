package com.zenvirel.ycgov.api.callback;

/**
 * The callback the login, registration and splash requests use; it answers as
 * CommonResponseCallback does.
 */
public abstract class ResponseCallback<T> extends CommonResponseCallback<T> {
}
