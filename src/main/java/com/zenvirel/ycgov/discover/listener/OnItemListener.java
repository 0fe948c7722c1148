/*
 * Callback through which a list reports the position of a tapped item.
 */
package com.zenvirel.ycgov.discover.listener;

public interface OnItemListener {
    void onItemClick(int position);
}
