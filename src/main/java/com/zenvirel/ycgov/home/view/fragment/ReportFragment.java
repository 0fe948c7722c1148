/*
 * Shows a paged list of one type of report for the current user, with pull-to-refresh and loading
 * more when scrolled to the end. loadReports builds the request from the user or enterprise code,
 * the login type, the report type and the next page number. Its callback switches the
 * MultiStateView between loading, error, empty and content, replaces or extends the list, and
 * advances pageIndex. hasMore and pageIndex are shared between that callback, the refresh handler
 * and the scroll listener, which loads more only after a full page. Tapping an item opens its
 * details in the browser screen.
 */
package com.zenvirel.ycgov.home.view.fragment;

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
import com.zenvirel.ycgov.authority.AuthorityUtil;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.home.adapter.ReportAdapter;
import com.zenvirel.ycgov.home.model.ReportInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @description：留言列表Fragment
 */

public class ReportFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.msv)
    MultiStateView multiStateView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReportAdapter adapter;
    /**
     * Backing list given to the adapter; it is changed in place and each change is followed by an
     * adapter notification.
     */
    private List<ReportInfo.ReportListBean> reports = new ArrayList<>();
    private int reportType;//1.咨询2.投诉3建议4表扬
    /**
     * True when the last page came back full; it gates loading more on scroll.
     */
    private boolean hasMore;
    /**
     * Pages loaded so far; the request asks for page pageIndex + 1, so pageIndex 0 asks the server
     * for page 1.
     */
    private int pageIndex = 0;

    public static ReportFragment newInstance(int reportType) {
        Bundle bundle = new Bundle();
        ReportFragment fragment = new ReportFragment();
        bundle.putInt("reportType", reportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initView() {
        // getArguments must not be null, so the fragment is expected to be created through
        // newInstance.
        reportType = getArguments().getInt("reportType");
        // The whole state view acts as the retry target until content appears.
        multiStateView.setOnClickListener(this::onRetryClick);
        adapter = new ReportAdapter(getContext(), reports, this::openReportDetail);
        recycler.setAdapter(adapter);
        setupRefresh();
        setupScrollListener();
        loadReports();
    }

    private void onRetryClick(View v) {
        // Taps while loading do nothing, so no second request starts.
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
            return;
        }
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            // Once content is showing, the listener removes itself and this class does not set it
            // again.
            multiStateView.setOnClickListener(null);
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadReports();
    }

    private void openReportDetail(int id) {
        // Types outside 1 to 4 leave the title empty.
        String title = "";
        if (reportType == 1) {
            title = "咨询详情";
        } else if (reportType == 2) {
            title = "投诉详情";
        } else if (reportType == 3) {
            title = "建议详情";
        } else if (reportType == 4) {
            title = "表扬详情";
        }
        // The details page opens only when checkAuthority passes; the report id and type go into
        // its query string.
        if (AuthorityUtil.checkAuthority("")) {
            Navigator.getInstance().navigateToBrowser(title, "https://citizen-portal.example/YC_citizensHall/views/interactive/consultingInfo.html?accessType=6&token=&reportID=" + id + "&reportType=" + reportType);
        }
    }


    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    private void onRefresh() {
        // hasMore is cleared so scroll-triggered loads stop until the first page answers, and
        // pageIndex 0 makes that answer replace the list.
        hasMore = false;
        pageIndex = 0;
        loadReports();
    }

    private void setupScrollListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so onScrollStateChanged knows the last visible item once
            // scrolling settles.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore) return;
                // More loads only when scrolling has stopped and the last item is visible: with 20
                // items, a last visible position of 19 gives 19 + 1 == 20 and loads the next page.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                // 判断是否到底了
                if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                    loadReports();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs a LinearLayoutManager or a subclass of it on the list; any other
                // layout manager throws here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * A logged-in user's ID card takes precedence over an enterprise code, and with neither an
     * empty string is sent.
     */
    private String getUniqueCode() {
        UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
        EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
        if (userInfo != null) {
            return userInfo.IDCard;
        }
        if (entInfo != null) {
            return entInfo.uniqueCode;
        }
        return "";
    }

    /**
     * 请求留言列表
     */
    private void loadReports() {
        // A page answered after the list has moved on (a repeated or refreshed request) is dropped.
        final int requestedPage = pageIndex;
        OkHttpUtils
                .get().setUrl("https://citizen-portal.example/YCCitizensHall-web/app/getReportList?")
                .addParam("uniqueCode", getUniqueCode())
                .addParam("userType", String.valueOf(CommonUtils.getLoginType()))
                .addParam("reportType", String.valueOf(reportType))//值为（1,2,3,4） 1.咨询2.投诉3建议4表扬
                .addParam(ApiConfig.PAGE_SIZE_KEY, String.valueOf(ApiConfig.DEFAULT_PAGE_SIZE))
                .addParam(ApiConfig.PAGE_NUM_KEY, String.valueOf(pageIndex + 1))
                .build()
                .execute(new CommonResponseCallback<Result<ReportInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The full-screen loading state shows only for a first load into an empty
                        // list; refreshes and later pages keep the current content visible.
                        if (pageIndex == 0 && reports.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The refresh spinner is cleared here; onResponse and onError do not touch
                        // it.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // With items already shown, a failed request keeps them and the error
                        // state is not shown.
                        if (reports.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(Result<ReportInfo> response, int id) {
                        super.onResponse(response, id);
                        // For example, a refresh resets pageIndex to 0 while a request for page 2
                        // (requestedPage 1) is still out, so that answer is dropped.
                        if (requestedPage != pageIndex) {
                            return;
                        }
                        if (!response.success()) {
                            // The full-screen error appears only when nothing has been loaded;
                            // otherwise the list stays and a toast shows the message or a fixed
                            // fallback.
                            if (pageIndex <= 0 && reports.isEmpty()) {// 加载失败状态
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            } else {
                                ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            }

                            return;
                        }
                        if (response.data.getReportList().isEmpty()) {
                            // An empty later page is ignored, leaving the list, pageIndex and
                            // hasMore as they were; an empty first page shows the empty state even
                            // if older items are still in the list.
                            if (pageIndex > 0) {
                                return;
                            }
                            // 空状态
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A full page means more may follow: with a page size of 10, ten items set
                        // hasMore to true and seven set it to false.
                        hasMore = response.data.getReportList().size() < ApiConfig.DEFAULT_PAGE_SIZE ? false : true;
                        // pageIndex 0 with items already present is a refresh, so the list is
                        // replaced; otherwise the page is appended, so 20 existing items plus 10
                        // new ones insert a range starting at 20 with a count of 10.
                        if (pageIndex == 0 && !reports.isEmpty()) {
                            reports.clear();
                            reports.addAll(response.data.getReportList());
                            adapter.notifyDataSetChanged();
                        } else {
                            reports.addAll(response.data.getReportList());
                            adapter.notifyItemRangeInserted(reports.size() - response.data.getReportList().size(), response.data.getReportList().size());

                        }
                        // Advanced only after a successful non-empty page, so a failed page is
                        // requested again next time.
                        pageIndex++;
                    }
                });
    }
}
