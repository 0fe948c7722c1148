/*
 * Shows one parcel's details. The header fields come from the ExpressInfo handed over in the
 * intent, and the tracking trail is fetched by that parcel's logistics id and listed newest first.
 * initView runs the steps in a fixed order: ARouter injection fills expressInfo, the header views
 * are filled from it, the adapter is attached to detailList, and only then is the trail requested.
 * A loading indicator covers the request.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.home.adapter.ExpressDetailsAdapter;
import com.zenvirel.ycgov.home.model.ExpressDetailsInfo;
import com.zenvirel.ycgov.home.model.ExpressInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/express_detail", extras = 1)
public class ExpressDetailsActivity extends BaseActivity {

    @Autowired
    ExpressInfo expressInfo;
    /**
     * Renders detailList, which onResponse fills once the trail arrives.
     */
    ExpressDetailsAdapter adapter;
    @BindView(R.id.tvExpressNumValue)
    TextView tvExpressNumValue;
    @BindView(R.id.tvLogisticsValue)
    TextView tvLogisticsValue;
    @BindView(R.id.tvRecipientsValue)
    TextView tvRecipientsValue;
    @BindView(R.id.tvShippingAddressValue)
    TextView tvShippingAddressValue;
    @BindView(R.id.tvPostcodeValue)
    TextView tvPostcodeValue;
    @BindView(R.id.tvSenderValue)
    TextView tvSenderValue;
    @BindView(R.id.tvMailingAddressValue)
    TextView tvMailingAddressValue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<ExpressDetailsInfo> detailList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    protected void initView() {
        // This call must come first, because bindExpressInfo and loadExpressTrail both read
        // expressInfo, which is null until injection runs.
        ARouter.getInstance().inject(this);
        setupToolbar("快递详情", true);

        bindExpressInfo();

        adapter = new ExpressDetailsAdapter(this, detailList);
        recyclerView.setAdapter(adapter);

        loadExpressTrail();
    }

    private void bindExpressInfo() {
        tvExpressNumValue.setText(CommonUtils.defaultIfEmpty(expressInfo.getTxLogisticID(), null));
        tvRecipientsValue.setText(CommonUtils.defaultIfEmpty(expressInfo.getName(), null));
        tvShippingAddressValue.setText(CommonUtils.defaultIfEmpty(expressInfo.getAddress(), null));
        tvPostcodeValue.setText(CommonUtils.defaultIfEmpty(expressInfo.getPostCode(), null));
        tvSenderValue.setText(CommonUtils.defaultIfEmpty(expressInfo.getMailingPhone(), null));
        tvMailingAddressValue.setText(CommonUtils.defaultIfEmpty(expressInfo.getMailingAddress(), null));
    }

    private void loadExpressTrail() {
        // The parcel's logistics id, sent as txLogisticID, is the only parameter of the trail
        // request.
        OkHttpUtils.postString()
                .setUrl("https://citizen-portal.example/YCCitizensHall-web/app/getExpressTrail")
                .addParam("txLogisticID", expressInfo.getTxLogisticID())
                .build()
                .execute(new CommonResponseCallback<Result<List<ExpressDetailsInfo>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        // Paired with hideLoading in onAfter, so the indicator is shown only while
                        // the request is in flight.
                        ExpressDetailsActivity.this.showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ExpressDetailsActivity.this.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the superclass handling runs here, so detailList stays empty after
                        // a failed request.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<List<ExpressDetailsInfo>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            // A failed reply shows the server message as it is and leaves the list
                            // untouched.
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        // The trail arrives oldest first; show the newest entry on top
                        List<ExpressDetailsInfo> data = response.data;
                        // Reverses the response list in place before its items are appended, so
                        // [A, B, C] becomes [C, B, A].
                        Collections.reverse(data);
                        // detailList is filled only by this single request, so appending to it
                        // yields exactly the reversed trail.
                        detailList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                });
    }
}
