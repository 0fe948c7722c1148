/*
 * Single-method callback that passes an integer code when a click happens.
 */
package com.zenvirel.ycgov.home.listener;

public interface ReportListener {
    void onClick(int code);
}
