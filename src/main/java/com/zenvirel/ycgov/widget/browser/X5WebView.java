/*
 * Subclasses the TBS WebView and turns on JavaScript, DOM storage, geolocation and file access in
 * its only constructor, the one that layout inflation uses.
 */
package com.zenvirel.ycgov.widget.browser;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The browser's web view: the TBS WebView with the settings the hall's pages need.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
    }
}
