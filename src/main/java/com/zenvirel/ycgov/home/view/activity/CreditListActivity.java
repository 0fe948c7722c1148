/*
 * Searches credit reports by name. The search button trims the keyword, clears any rows already
 * shown and sends one HTTP GET; the response either fills the list or shows the empty view. The
 * keyword field holds the latest search term. The error, finish and response callbacks compare it
 * with the term their own request was sent for, so their results are ignored once a newer search
 * has started. The delete icon is visible only while the text field has content.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.home.adapter.CreditViewAdapter;
import com.zenvirel.ycgov.home.model.CreditListInfo;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/credit_list")
public class CreditListActivity extends BaseActivity {

    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private CreditViewAdapter adapter;

    private List<CreditListInfo> creditList = new ArrayList<>();
    private String keyword;


    @Override
    protected void initView() {
        adapter = new CreditViewAdapter(this, creditList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cred_list;
    }

    @OnTextChanged(R.id.etKeyword)
    public void keywordChanged(CharSequence cs) {
        // Runs on every text change through the view binding's TextWatcher and keeps the clear
        // icon in step with whether the field is empty.
        if (cs.length() <= 0) {
            ivDelete.setVisibility(View.INVISIBLE);
            return;
        }

        ivDelete.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.ivDelete)
    public void clickDelete() {
        // Setting empty text fires keywordChanged, which hides the icon.
        etKeyword.setText("");
    }


    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tvSearch)
    public void clickSearch() {
        String key = etKeyword.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and sends nothing; keyword and the list
        // keep their previous values.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        keyword = key;
        // Old rows are removed before the request, so that addItems later finds an empty list and
        // fills it.
        if (!creditList.isEmpty()) {
            creditList.clear();
            adapter.notifyDataSetChanged();
        }
        searchCredits();
    }

    private void searchCredits() {
        // Captured so each callback can tell whether a newer search has replaced keyword in the
        // meantime.
        final String searchKeyword = keyword;
        OkHttpUtils.get().setUrl("https://service.example/portal-web/app/findCreditReport")
                .addParam("name", searchKeyword)
                .build().execute(new CommonResponseCallback<Result<List<CreditListInfo>>>() {
            @Override
            public void onBefore(Request request, int id) {
                showLoading();
            }

            @Override
            public void onAfter(int id) {
                // A stale request leaves the loading indicator alone, so the newer request is the
                // one that hides it.
                if (!TextUtils.equals(keyword, searchKeyword)) return;
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!TextUtils.equals(keyword, searchKeyword)) return;
                ToastUtils.showNetErrorToast();
            }

            @Override
            public void onResponse(Result<List<CreditListInfo>> response, int id) {
                super.onResponse(response, id);
                if (!TextUtils.equals(keyword, searchKeyword)) return;
                // A failed result leaves the views as they are.
                if (!response.success()) return;
                if (response.data == null || response.data.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                final List<CreditListInfo> data = response.data;
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The empty view is hidden and the list shown at once, while addItems fills the
                // rows 100 ms later through the RecyclerView's message queue.
                recyclerView.postDelayed(() -> addItems(data), 100);
            }

            private void addItems(List<CreditListInfo> data) {
                // a second answer to the same keyword finds the rows already there
                if (!creditList.isEmpty()) return;
                creditList.addAll(data);
                // The list was empty before addAll, so the range starts at 0; 5 rows notify
                // positions 0 to 4.
                adapter.notifyItemRangeInserted(0, creditList.size());
            }
        });
    }
}
