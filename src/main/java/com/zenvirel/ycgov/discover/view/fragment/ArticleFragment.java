/*
 * Paged article list for one search keyword. newInstance stores the keyword in the arguments, and
 * initView reads it, wires pull-to-refresh and scroll-to-end paging, then loads the first page.
 * loadData asks for page pageIndex + 1. Its callback appends the results, or replaces the list
 * when a refresh brings page one back, then advances pageIndex. The refresh, scroll and retry
 * paths share pageIndex, hasMore and newsList, and the state view shows loading, empty or error
 * only while nothing is listed.
 */
package com.zenvirel.ycgov.discover.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zenvirel.ycgov.ApiConfig;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.discover.adapter.ArticleAdapter;
import com.zenvirel.ycgov.discover.model.NewsInfo;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ArticleFragment extends BaseFragment {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.msv) MultiStateView multiStateView;

    private ArticleAdapter adapter;
    private List<NewsInfo.NewsConsultListBean> newsList = new ArrayList<>();
    /**
     * Number of pages already applied. The next request asks for pageIndex + 1, so 0 means page 1
     * comes next.
     */
    private int pageIndex = 0;
    /**
     * Set when the last page came back holding at least DEFAULT_PAGE_SIZE items. Scroll paging
     * fires only while this is true.
     */
    private boolean hasMore;
    private String keyword;

    public static ArticleFragment newInstance(String keyword){
        Bundle bundle = new Bundle();
        ArticleFragment fragment = new ArticleFragment();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Relies on the arguments set by newInstance. A fragment built directly has null
        // arguments, and this line would throw.
        keyword = getArguments().getString("keyword");

        // Tapping the state view retries after an error or an empty result.
        multiStateView.setOnClickListener(this::onRetryClick);

        adapter = new ArticleAdapter(getContext(), newsList, this::openDetail);
        recycler.setAdapter(adapter);

        setupRefresh();
        setupLoadMore();

        loadData();
    }

    private void onRetryClick(View v) {
        // Taps are ignored while a load is already running.
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING)
            return;

        // Once content shows, the listener is removed, so the retry path only works before the
        // first successful page.
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT){
            multiStateView.setOnClickListener(null);
            return;
        }

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadData();
    }

    private void openDetail(int position) {
        // Uses position as an index into newsList, so the adapter's rows must follow the list's
        // order.
        Navigator.getInstance().navigateToBrowser("新闻详情", newsList.get(position).getTargetUrl());
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        // With pageIndex reset to 0, the next response replaces the list instead of appending to
        // it. Clearing hasMore stops scroll paging until that response arrives.
        hasMore = false;
        pageIndex = 0;
        loadData();
    }

    private void setupLoadMore() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling stops on the last item
                if (hasMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with 20 items the last visible index is 19, and 19 + 1 == 20
                    // triggers the next page.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Assumes a LinearLayoutManager. Any other layout manager makes this cast throw.
                lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });
    }

    private void loadData() {
        // A page answered after the list has moved on (a repeated or refreshed request) is dropped.
        final int requestedPage = pageIndex;
        // pageNo is one-based: pageIndex 0 asks for page 1, and pageIndex 2 asks for page 3.
        OkHttpUtils.get()
                .setUrl("https://news.example/hall-web/app/getNewsList?")
                .addParam("type", String.valueOf(5))
                .addParam("pageNo", String.valueOf(pageIndex + 1))
                .addParam(ApiConfig.PAGE_SIZE_KEY, String.valueOf(ApiConfig.DEFAULT_PAGE_SIZE))
                .addParam("keyword", keyword)
                .build()
                .execute(new CommonResponseCallback<Result<NewsInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Only the very first load shows the full loading view. Refreshes and
                        // later pages keep the current list visible.
                        if (pageIndex == 0 && newsList.isEmpty())
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Stops the refresh spinner whether the call succeeded or failed.
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // When items are already shown, a failed page leaves them in place instead
                        // of switching to the error view.
                        if (newsList.isEmpty())
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<NewsInfo> response, int id) {
                        super.onResponse(response, id);
                        if (requestedPage != pageIndex)
                            return;
                        if (response.success()) {
                            if (response.data.getNewsConsultList().isEmpty()) {
                                // An empty later page changes nothing: the list, pageIndex and
                                // hasMore keep their values.
                                if (pageIndex > 0)
                                    return;
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                return;
                            }

                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                            // If the page size were 10, a page of 10 items keeps paging on and a
                            // page of 7 turns it off.
                            hasMore = response.data.getNewsConsultList().size() >= ApiConfig.DEFAULT_PAGE_SIZE;
                            if (pageIndex == 0 && !newsList.isEmpty()) {
                                newsList.clear();
                                newsList.addAll(response.data.getNewsConsultList());
                                adapter.notifyDataSetChanged();
                            } else {
                                newsList.addAll(response.data.getNewsConsultList());
                                // The start index is the old size. With 20 items and 10 new ones,
                                // rows 20 to 29 are reported as inserted.
                                adapter.notifyItemRangeInserted(newsList.size() - response.data.getNewsConsultList().size(), response.data.getNewsConsultList().size());
                            }
                            // Advanced only after a successful non-empty page, so after a failure
                            // the next request asks for the same page again.
                            pageIndex++;
                        } else {

                            // When something is already listed, the failure is shown as a toast
                            // with the server message, or 服务异常 if the message is empty.
                            if (pageIndex > 0 || !newsList.isEmpty()) {
                                ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                                return;
                            }

                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_content;
    }
}
