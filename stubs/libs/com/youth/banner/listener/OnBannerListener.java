/*
 * Stand-in for com.youth.banner's click listener, which no registry here serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
