/*
 * Spaces the cells of a grid by giving each one half the gap on all four sides, and can fill the
 * canvas behind the items with a colour.
 */
package com.zenvirel.ycgov.widget.recyclerview;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of the given size around the cells of a grid, painted in the given colour when it is
 * not 0 (transparent).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int color;

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        this.color = color;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: space 10 gives 5 on each side, so neighbouring cells sit 10 apart and the outer
        // edge gets 5; an odd 7 gives 3 per side and gaps of 6.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }

    @Override
    public void onDraw(@NonNull android.graphics.Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (color != 0) {
            c.drawColor(color);
        }
    }
}
