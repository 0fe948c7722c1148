/*
 * Discover tab: shows one page of news under a search box and five preset labels, and opens a
 * tapped item by passing its target URL to navigateToBrowser. loadData always fetches page 1 of
 * type 4 and replaces newsList as a whole, and both pull-to-refresh and the retry tap call that
 * same method. Tapping a label or the search icon takes the trimmed text as the keyword and hands
 * it to Navigator's search route.
 */
package com.zenvirel.ycgov.discover.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.discover.adapter.ContentAdapter;
import com.zenvirel.ycgov.discover.model.NewsInfo;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.widget.list.NestListView;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView) NestListView listView;
    @BindView(R.id.tv_label1) TextView tvLabel1;
    @BindView(R.id.tv_label2) TextView tvLabel2;
    @BindView(R.id.tv_label3) TextView tvLabel3;
    @BindView(R.id.tv_label4) TextView tvLabel4;
    @BindView(R.id.tv_label5) TextView tvLabel5;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.msv) MultiStateView multiStateView;

    private ContentAdapter adapter;
    /**
     * Replaced, not refilled, on each successful load. Item clicks index into whichever list is
     * current.
     */
    private List<NewsInfo.NewsConsultListBean> newsList = new ArrayList<>();
    private String searchKeyword;

    @Override
    protected void initView() {
        multiStateView.setOnClickListener(this::onRetryClick);
        // Refresh reuses loadData, which always requests page 1, so this screen never pages.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);

        // Items reach the adapter through setItems after each load, not here.
        adapter = new ContentAdapter(getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this::onNewsItemClick);

        loadData();
    }

    private void onRetryClick(View v){
        // Same rule as the article list: taps are ignored during loading, and the listener is
        // detached once content shows.
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING)
            return;

        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT){
            multiStateView.setOnClickListener(null);
            return;
        }

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadData();
    }

    private void onNewsItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps position straight into newsList, the list last passed to the adapter.
        Navigator.getInstance().navigateToBrowser("新闻详情", newsList.get(position).getTargetUrl());
    }

    private void loadData() {
        OkHttpUtils.get()
                .setUrl("https://news.example/hall-web/app/getNewsList?")
                .addParam("type", String.valueOf(4))
                .addParam("pageNo", String.valueOf(1))
                .build()
                .execute(new CommonResponseCallback<Result<NewsInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Shows the full loading view only when nothing is listed yet. A refresh
                        // keeps the old items visible.
                        if (newsList.isEmpty())
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Unlike the article list, any failure switches to the error view even
                        // when items are shown.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<NewsInfo> response, int id) {
                        super.onResponse(response, id);
                        if (response.success()){
                            // An empty response shows the empty view but leaves newsList and the
                            // adapter unchanged.
                            if (response.data.getNewsConsultList().isEmpty()){
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            // newsList now points at the response's own list object.
                            newsList = response.data.getNewsConsultList();
                            adapter.setItems(newsList);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_label1, R.id.tv_label2, R.id.tv_label3, R.id.tv_label4, R.id.tv_label5, R.id.iv_search})
    void intoContent(View view){
        // Each label supplies its own trimmed text, and the search icon supplies the text of the
        // edit box.
        switch (view.getId()){
            case R.id.tv_label1:
                searchKeyword = tvLabel1.getText().toString().trim();
                break;
            case R.id.tv_label2:
                searchKeyword = tvLabel2.getText().toString().trim();
                break;
            case R.id.tv_label3:
                searchKeyword = tvLabel3.getText().toString().trim();
                break;
            case R.id.tv_label4:
                searchKeyword = tvLabel4.getText().toString().trim();
                break;
            case R.id.tv_label5:
                searchKeyword = tvLabel5.getText().toString().trim();
                break;
            case R.id.iv_search:
                // Blank or whitespace-only input is refused with a toast, and no navigation
                // happens.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                searchKeyword = etSearch.getText().toString().trim();
                break;
        }

        // Label texts are not checked for emptiness, so an empty label passes an empty keyword on.
        Navigator.getInstance().navigateToSearch(searchKeyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }
}
