/*
 * Shows the signed-in user's parcels as a paged, pull-to-refresh list inside a MultiStateView that
 * switches between loading, error, empty and content screens. Every load goes through
 * loadExpressList. It starts at launch, on pull-to-refresh, on a tap on the error or empty screen,
 * or on scrolling to the last row while hasMore is set. Its callback merges each reply into
 * expressList, which the adapter displays, and advances page. A refresh resets page to 0, so the
 * reply replaces the list instead of extending it.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.ApiConfig;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.home.adapter.ExpressAdapter;
import com.zenvirel.ycgov.home.model.ExpressInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/express_list", extras = 1)
public class ExpressActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private ExpressAdapter adapter;
    /**
     * Pages merged since the last refresh. A reply counts only if page has not changed since its
     * request was made. Reset to 0 on refresh.
     */
    private int page = 0;
    /**
     * Handed to the adapter at construction. onResponse changes this list and then notifies the
     * adapter.
     */
    private List<ExpressInfo> expressList = new ArrayList<>();
    /**
     * Set only when a page is merged. While false, scrolling to the end fetches nothing.
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView() {
        setupToolbar("我的快递", true);

        multiStateView.setOnClickListener(this::onRetryClick);

        adapter = new ExpressAdapter(this, expressList);
        recyclerView.setAdapter(adapter);

        initRefresh();
        initLoadMore();

        loadExpressList();
    }

    /**
     * Taps during loading are ignored, and a tap while content is shown removes this listener for
     * good. Otherwise the loading screen is shown and the current page is requested again.
     */
    private void onRetryClick(View v) {
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
            return;
        }
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            multiStateView.setOnClickListener(null);
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadExpressList();
    }

    private void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        // Page 0 makes the reply replace the list, and clearing hasMore blocks scroll-triggered
        // loads until that reply arrives.
        hasMore = false;
        page = 0;
        loadExpressList();
    }

    private void initLoadMore() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore) {
                    return;
                }
                // Fires when scrolling stops with the final row visible. For example, 20 rows and
                // a last visible position of 19 give 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    loadExpressList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager; any other layout manager throws here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadExpressList() {
        // A login id of 0 is sent as an empty string and any other id as its digits, so 42 is sent
        // as "42".
        String userId = CommonUtils.getLoginUserId() == 0 ? "" : "" + CommonUtils.getLoginUserId();
        String entId = CommonUtils.getLoginEntId() == 0 ? "" : "" + CommonUtils.getLoginEntId();
        // A page answered after the list has moved on (a repeated or refreshed request) is dropped.
        final int requestedPage = page;
        OkHttpUtils.postString()
                .setUrl("https://citizen-portal.example/YCCitizensHall-web/app/getUserExpress")
                .addParam("userID", userId)
                .addParam("entID", entId)
                .addParam("token", CommonUtils.getToken())
                .build()
                .execute(new CommonResponseCallback<Result<List<ExpressInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Only a first load with nothing on screen gets the full-screen loading
                        // view.
                        if (page == 0 && expressList.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Stops the pull-to-refresh spinner once the request ends.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Rows already shown stay on screen; only an empty list becomes the error
                        // screen.
                        if (expressList.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(Result<List<ExpressInfo>> response, int id) {
                        super.onResponse(response, id);
                        if (requestedPage != page) {
                            return;
                        }
                        if (!response.success()) {
                            // With rows present, a failure shows as a toast, using a fixed text
                            // when the server sends no message, and the list is kept.
                            if (page > 0 || !expressList.isEmpty()) {
                                ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        // An empty later page changes nothing; an empty first page shows the empty
                        // screen.
                        if (response.data.isEmpty()) {
                            if (page > 0) {
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                        // A page with fewer than 10 items is the last one
                        hasMore = response.data.size() >= ApiConfig.DEFAULT_PAGE_SIZE;

                        // A refresh reply replaces all rows. Otherwise the new rows are appended
                        // and announced as a range: 10 rows plus 10 new ones insert 10 items at 20
                        // - 10 = 10.
                        if (page == 0 && !expressList.isEmpty()) {
                            expressList.clear();
                            expressList.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            expressList.addAll(response.data);
                            adapter.notifyItemRangeInserted(expressList.size() - response.data.size(), response.data.size());
                        }

                        page++;
                    }
                });
    }

}
