/*
 * Shows a paged list of blacklist rows fetched by HTTP GET, with pull-to-refresh, load-more on
 * scroll, and a search button that opens the credit list screen. The scroll listener, refresh and
 * the response callback share pageNo, hasMore and dataList. Refresh resets pageNo to 1 and clears
 * hasMore. Each successful non-empty page adds its rows, or replaces them for page 1 when rows
 * already exist, and then advances pageNo. The MultiStateView switches to loading, error or empty
 * only while the list has nothing to show; failed responses after that appear as toasts.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.ApiConfig;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.home.adapter.BreakFaithAdapter;
import com.zenvirel.ycgov.home.model.BlacklistInfo;
import com.zenvirel.ycgov.home.model.RowsBean;
import com.zenvirel.ycgov.utils.LogUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/break_faith")
public class BreakFaithActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    private BreakFaithAdapter adapter;
    private List<RowsBean> dataList = new ArrayList<>();

    /**
     * Next page to request, counted from 1; it only advances in onResponse, after rows have been
     * applied.
     */
    private int pageNo = 1;
    /**
     * True when the last page came back full, and it gates load-more in the scroll listener. It
     * starts false, so scrolling cannot trigger a load before the first page has arrived.
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_faith;
    }

    @Override
    protected void initView() {

        setupToolbar("失信列表",true);
        // Lets a tap on the error or empty state start a new load; see retryListener.
        multiStateView.setOnClickListener(retryListener);

        tvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Navigator.getInstance().navigateToCreditList();
            }
        });

        adapter = new BreakFaithAdapter(this, dataList);
        recycler.setAdapter(adapter);

        initRefresh();

        initScrollListener();
        loadData();
    }

    private void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        // Clearing hasMore stops the scroll listener from asking for a further page of the old
        // list while page 1 is fetched again. The old rows stay visible until the page 1 response
        // replaces them.
        hasMore = false;
        pageNo = 1;
        loadData();
    }

    private void initScrollListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops with the last adapter item visible:
                    // with 20 items, lastVisibleItem must be 19.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast requires a LinearLayoutManager on the RecyclerView; any other manager
                // type makes this throw ClassCastException.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Ignores taps while a load is running. In error or empty state it switches to loading and
     * requests the current pageNo again.
     */
    private View.OnClickListener retryListener = v -> {
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING)
            return;
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            // The first tap after content is showing detaches this listener instead of reloading.
            multiStateView.setOnClickListener(null);
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadData();
    };

    private void loadData() {
        LogUtils.error("http", "page==" + pageNo);
        // A page answered after the list has moved on (a repeated or refreshed request) is dropped.
        final int requestedPage = pageNo;
        OkHttpUtils.get().setUrl("https://service.example/portal-web/app/queryBlackList")
                .addParam(ApiConfig.PAGE_SIZE_KEY, String.valueOf(ApiConfig.DEFAULT_PAGE_SIZE))
                .addParam("pageNo", String.valueOf(pageNo))
                .build()
                .execute(new CommonResponseCallback<Result<BlacklistInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Later pages use the base class's showLoading, and a first load into an
                        // empty list uses the full-screen loading state. A refresh of page 1 with
                        // rows already shown uses neither and relies on the swipe spinner.
                        if (pageNo > 1) showLoading();
                        if (pageNo == 1 && dataList.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (pageNo > 1) hideLoading();

                        // The null check matters because the view binding's unbind nulls
                        // swipeRefreshLayout, and a callback can still arrive after that.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        hideLoading();

                        // The error state replaces the list only when there are no rows; with rows
                        // present, a network failure keeps them on screen.
                        if (dataList.isEmpty()) multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<BlacklistInfo> response, int id) {
                        super.onResponse(response, id);
                        if (requestedPage != pageNo) return;
                        // Failures show a toast, with a fixed fallback text when msg is empty. The
                        // one exception is page 1 with an empty list, which gets the error state
                        // instead.
                        if (!response.success()) {
                            if (pageNo > 1) {
                                ToastUtils.showToast(BreakFaithActivity.this, TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            } else if (dataList.isEmpty()) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            } else {
                                ToastUtils.showToast(BreakFaithActivity.this, TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            }
                            return;
                        }
                        // An empty page 1 shows the empty state. An empty later page leaves the
                        // rows, pageNo and hasMore unchanged.
                        if (response.data.rows.isEmpty()) {
                            if (pageNo <= 1) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            }
                            return;
                        }

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                        // A full page means more may follow: with a page size of 10, a page of 10
                        // rows sets hasMore and a page of 7 clears it.
                        hasMore = response.data.rows.size() >= ApiConfig.DEFAULT_PAGE_SIZE;
                        //认为是刷新
                        if (pageNo == 1 && !dataList.isEmpty()) {
                            // Refresh replaces the whole list, so the adapter gets a full data-set
                            // change rather than a range insert.
                            dataList.clear();
                            dataList.addAll(response.data.rows);
                            adapter.notifyDataSetChanged();
                        } else {
                            dataList.addAll(response.data.rows);
                            // The insert starts at the old size: 20 existing rows plus 10 new
                            // gives size 30, so 10 items are inserted from position 20.
                            adapter.notifyItemRangeInserted(dataList.size() - response.data.rows.size(), response.data.rows.size());
                        }
                        // Because pageNo is only advanced here, a failed or empty response leaves
                        // the same page to be requested next time.
                        pageNo += 1;
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the paging state, so any callback that still arrives sees page 1 and an empty
        // list.
        dataList.clear();
        pageNo = 1;
        hasMore = false;
    }
}
