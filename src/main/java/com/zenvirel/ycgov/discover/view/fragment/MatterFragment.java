/*
 * Shows one search term's list of items, fetched page by page and held in a RecyclerView. initView
 * reads the term from the arguments, attaches the adapter over the shared items list and loads the
 * first page. Pull-to-refresh resets pageIndex to 0. Scrolling to the last row while idle loads
 * the next page. Every request goes through loadPage, whose callback moves the MultiStateView
 * between loading, error, empty and content. The callback appends to or replaces items and
 * advances pageIndex only after a page with items has arrived. hasMore and pageIndex are shared by
 * the scroll listener, refresh and the callback.
 */
package com.zenvirel.ycgov.discover.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.discover.adapter.MatterAdapter;
import com.zenvirel.ycgov.discover.model.MatterInfo;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MatterFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.msv)
    MultiStateView multiStateView;

    /**
     * True only after the last page came back full; it gates the scroll listener and is cleared on
     * refresh.
     */
    private boolean hasMore;

    private String itemName;
    /**
     * The same list object is passed to the adapter, so changes here are shown after the matching
     * notify call.
     */
    private List<MatterInfo.GovItemListBean> items = new ArrayList<>();
    private MatterAdapter adapter;

    /**
     * 每页返回数据条数
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 当前页索引，从0开始
     */
    private int pageIndex = 0;

    /**
     * The term travels in the arguments bundle so that initView can read it back under the same
     * "itemName" key.
     */
    public static MatterFragment newInstance(String itemName) {
        Bundle bundle = new Bundle();
        MatterFragment fragment = new MatterFragment();
        bundle.putString("itemName", itemName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    protected void initView() {

        // getArguments() is null if the fragment was made without newInstance, so creating it
        // through newInstance is required.
        itemName = getArguments().getString("itemName");

        // A tap on the state view acts as a retry; onRetryClick decides whether it applies.
        multiStateView.setOnClickListener(this::onRetryClick);

        adapter = new MatterAdapter(getContext(), items);
        recycler.setAdapter(adapter);

        setupRefresh();
        setupScrollListener();

        // 加载第一页
        loadPage();
    }

    /**
     * Ignores taps while loading to avoid a second request. Once content shows it removes itself,
     * so taps on the list no longer reach it. From error or empty it shows loading and requests
     * the current page again.
     */
    private void onRetryClick(View view) {

        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
            return;
        }

        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            multiStateView.setOnClickListener(null);
            return;
        }

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        loadPage();
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 重新加载第一页数据
     */
    private void onRefresh() {

        // Stops the scroll listener from asking for more pages while the first page is reloaded.
        hasMore = false;

        // 加载第一页
        pageIndex = 0;
        loadPage();
    }

    /**
     * 设置列表滑动监听
     */
    private void setupScrollListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll step, so it is fresh when scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 没有更多数据时不再加载
                if (!hasMore) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 items the last position is 9, and 9 + 1 == 10 triggers the
                    // next page.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {

                        // 加载下一页
                        loadPage();
                    }
                }
            }
        });
    }

    /**
     * 加载分页数据
     */
    private void loadPage() {
        // A page answered after the list has moved on (a repeated or refreshed request) is dropped.
        final int requestedPage = pageIndex;

        // The server counts pages from 1, so pageIndex 0 is sent as pageNo "1".
        OkHttpUtils.request().setUrl("https://citizens-hall.example/app/getGovItemList")
                .addParam("pageNo", String.valueOf(pageIndex + 1))
                .addParam("pageSize", String.valueOf(PAGE_SIZE))
                .addParam("itemName", itemName)
                .build().execute(new CommonResponseCallback<Result<MatterInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                // The full-screen loading state shows only for a first load with nothing on
                // screen; refreshes and next pages keep the list visible.
                if (pageIndex == 0 && items.isEmpty()) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after success or error, so the pull-to-refresh spinner always stops.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // With rows already shown, a network failure leaves them in place rather than
                // covering them with the error state.
                if (items.isEmpty()) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void onResponse(Result<MatterInfo> result, int id) {
                super.onResponse(result, id);
                if (requestedPage != pageIndex) {
                    return;
                }

                // 异常处理
                if (!result.success()) {
                    // The error state shows only when nothing has loaded; otherwise the server
                    // message is toasted, or "服务异常" if it is empty.
                    if (pageIndex <= 0 && items.isEmpty()) {

                        // 第一页加载就加载失败
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    } else {

                        // 不是第一页加载，提示加载失败信息
                        ToastUtils.showToast(TextUtils.isEmpty(result.msg) ? "服务异常" : result.msg);
                    }
                    return;
                }

                // 加载返回得数据为空
                if (result.data.getGovItemList().isEmpty()) {
                    // An empty later page just ends paging; an empty first page shows the empty
                    // state.
                    if (pageIndex > 0) {
                        return;
                    }

                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    return;
                }

                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                // 判断还有无更多数据
                hasMore = result.data.getGovItemList().size() >= PAGE_SIZE;

                // 判断是否最新数据
                if (pageIndex == 0 && !items.isEmpty()) {

                    // 第一页且非第一次加载
                    items.clear();
                    items.addAll(result.data.getGovItemList());
                    adapter.notifyDataSetChanged();
                } else {

                    // 非第一页
                    items.addAll(result.data.getGovItemList());

                    // Example: 10 rows existed and 10 arrived, so size is 20 and the range starts
                    // at 20 - 10 = 10 with a count of 10.
                    adapter.notifyItemRangeInserted(items.size()
                                    - result.data.getGovItemList().size(),
                            result.data.getGovItemList().size());
                }

                // Advanced only here, so a failed or empty page is asked for again under the same
                // number.
                pageIndex++;
            }
        });
    }
}
