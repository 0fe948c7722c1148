/*
 * Shows a paged, pull-to-refresh list of certificate records fetched for the signed-in user or,
 * when no user is loaded, for the signed-in enterprise. initView wires the state view, the
 * adapter, and the refresh and scroll-to-end listeners, then starts the first load. Every load
 * goes through loadPapers, whose callback picks between the loading, error, empty and content
 * states. The fields page, hasMore and papers are shared by the refresh handler, the scroll
 * listener and that callback: page 0 means the next response replaces the list, and a higher page
 * means it is appended.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.my.model.PapersInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/papers_list", extras = 1)
public class PapersActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * The adapter reads the papers list directly, so every change to that list must be followed by
     * a matching notify call.
     */
    private MultiTypeAdapter adapter;

    private List<PapersInfo> papers = new ArrayList<>();

    /**
     * Counts successful non-empty responses since the last refresh; while it is 0, the next
     * response replaces the list instead of appending to it.
     */
    private int page = 0;
    /**
     * Set from the size of the last response; while it is false, the scroll listener never asks
     * for another page.
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_papers;
    }

    @Override
    protected void initView() {
        setupToolbar("我的证照", true);
        // Tapping the state view retries after an error or an empty result.
        multiStateView.setOnClickListener(this::onStateViewClick);
        adapter = new MultiTypeAdapter(papers);
        adapter.register(PapersInfo.class, new PapersViewBinder());
        recyclerView.setAdapter(adapter);
        setupRefresh();
        setupLoadMore();
        loadPapers();
    }

    /**
     * Ignores taps while a load is running. Once content is shown, it detaches itself so taps on
     * the list do nothing more. In the error or empty state it shows the spinner and reloads.
     */
    private void onStateViewClick(View v) {
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
            return;
        }
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            multiStateView.setOnClickListener(null);
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadPapers();
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Clearing hasMore first stops the scroll listener from starting a second request while the
     * refresh is in flight. Resetting page to 0 makes the response replace the current list.
     */
    private void onRefresh() {
        hasMore = false;
        page = 0;
        loadPapers();
    }

    // Loads the next page once scrolling stops on the last item
    private void setupLoadMore() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check below uses the last visible position from
            // the latest movement.
            int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore) {
                    return;
                }
                // Positions are zero-based: with 10 rows loaded the last one is at 9, and 9 + 1 ==
                // 10 triggers the next load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    loadPapers();
                }
            }
        });
    }

    /**
     * Sends the user's ID card number, or the enterprise's unique code when no user is loaded,
     * together with the token. With neither available, it shows the error state and sends no
     * request.
     */
    private void loadPapers() {
        UserInfo user = UserInfoLiveData.getInstance().getValue();
        EntInfo ent = EntInfoLiveData.getInstance().getValue();
        if (user == null && ent == null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            return;
        }
        // Reaching this line with a null user means the enterprise is non-null, so the fallback
        // cannot dereference null.
        String IDCard = user == null ? ent.uniqueCode : user.IDCard;
        OkHttpUtils.postString()
                .setUrl("https://gov-portal.example/hall-web/app/getCertsByIdCard")
                .addParam("token", CommonUtils.getToken())
                .addParam("idCard", IDCard)
                .build()
                .execute(new CommonResponseCallback<Result<List<PapersInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The full-screen spinner appears only for a first load into an empty
                        // list; refreshes and later pages keep the current rows visible.
                        if (page == 0 && papers.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Clears the pull-to-refresh indicator once the request has finished.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed request leaves existing rows on screen and switches to the
                        // error state only when there is nothing to show.
                        if (papers.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(Result<List<PapersInfo>> response, int id) {
                        super.onResponse(response, id);
                        // If rows are already shown or this is a later page, a refused request
                        // only raises a toast, with a fallback text when the server sent no
                        // message. Otherwise the error state is shown.
                        if (!response.success()) {
                            if (page > 0 || !papers.isEmpty()) {
                                ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            } else {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                            return;
                        }
                        // An empty later page simply ends here, leaving hasMore as the previous
                        // page set it. An empty first page shows the empty state.
                        if (response.data.isEmpty()) {
                            if (page > 0) {
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A response of 10 or more rows means another page may follow; for
                        // example, 7 rows ends paging.
                        hasMore = response.data.size() >= 10;
                        // A refresh replaces the whole list. Otherwise the new rows are appended
                        // and only their range is announced; for example, 10 existing rows plus 5
                        // new ones inserts at 10 with a count of 5. A first load into an empty
                        // list takes this branch and inserts at 0.
                        if (page == 0 && !papers.isEmpty()) {
                            papers.clear();
                            papers.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            papers.addAll(response.data);
                            adapter.notifyItemRangeInserted(papers.size() - response.data.size(), response.data.size());
                        }
                        // Advanced only after rows were actually added.
                        page++;
                    }
                });
    }

    /**
     * Binds one certificate row: sequence number, certificate number, type name, signing date and
     * a details link.
     */
    class PapersViewBinder extends ItemViewBinder<PapersInfo, PapersViewBinder.MyViewHolder> {

        @NonNull
        @Override
        protected MyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new MyViewHolder(inflater.inflate(R.layout.item_papers, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull MyViewHolder holder, @NonNull PapersInfo item) {
            int pos = getPosition(holder);
            // Numbers are 1-based and padded to two digits below ten: position 0 shows "01" and
            // position 9 shows "10".
            holder.tvNum.setText("序号 " + (pos >= 9 ? String.valueOf(pos + 1) : String.valueOf("0" + (pos + 1))));
            holder.tvCertNum.setText(item.certNo);
            holder.tvCertName.setText(item.certTypeName);
            holder.tvDate.setText(item.sigDate);
            // The listener is set on every bind, so a recycled row opens the item it currently
            // shows.
            holder.tvDetails.setOnClickListener(v -> openDetails(item, v));
        }

        private void openDetails(@NonNull PapersInfo item, View v) {
            Navigator.getInstance().navigateToPapersDetails(item);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvNum;
            TextView tvCertNum;
            TextView tvCertName;
            TextView tvDate;
            TextView tvDetails;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvNum = itemView.findViewById(R.id.tvNum);
                tvDetails = itemView.findViewById(R.id.tvDetails);
                tvCertNum = itemView.findViewById(R.id.tvCertNumValue);
                tvCertName = itemView.findViewById(R.id.tvCertNameValue);
                tvDate = itemView.findViewById(R.id.tvDateValue);
            }
        }
    }
}
