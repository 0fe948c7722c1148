/*
 * Stand-in for com.kennyc.view:MultiStateView, which no registry here serves. Its first child in the
 * layout is the content; it adds its own loading, empty and error views and shows the one that
 * setViewState names.
 */
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The loading, empty and error views are built here as a spinner and fixed text, while the
        // library inflates the layouts named in the view's XML attributes.
        loadingView = new ProgressBar(context);
        emptyView = label(context, "暂无数据");
        errorView = label(context, "加载失败，点击重试");
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loadingView, params);
        addView(emptyView, new LayoutParams(params));
        addView(errorView, new LayoutParams(params));
        setViewState(viewState);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        View content = getChildAt(0);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        View shown = state == VIEW_STATE_LOADING ? loadingView : state == VIEW_STATE_EMPTY ? emptyView
                : state == VIEW_STATE_ERROR ? errorView : content;
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }
}
