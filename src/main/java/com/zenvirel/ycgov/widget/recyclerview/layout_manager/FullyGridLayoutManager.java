/*
 * A GridLayoutManager with auto-measure switched on in its only constructor, so a wrap_content
 * RecyclerView takes its height from the rows laid out.
 */
package com.zenvirel.ycgov.widget.recyclerview.layout_manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that measures all its rows, so that a wrap_content RecyclerView shows them all.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
