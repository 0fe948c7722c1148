/*
 * Shows the signed-in user's housing fund account. The user's ID card number comes from
 * UserInfoLiveData, which is read at once and also observed for later changes. That number is sent
 * as the IDCard field of a JSON request. A successful reply's FundInfo is written into ten text
 * views by showFundInfo, and a failure shows the server message. The layout's own back icon leaves
 * via onBackPressed, with the standard title bar hidden.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.ResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.home.model.FundInfo;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;

import java.util.HashMap;

import okhttp3.Call;

@Route(path = "/home/fund_details", extras = 1)
public class FundDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_month_pay)
    TextView tvMonthPay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_corporation)
    TextView tvCorporation;
    @BindView(R.id.tv_cardinal)
    TextView tvCardinal;
    @BindView(R.id.tv_individual_ptg)
    TextView tvIndividualPtg;
    @BindView(R.id.tv_organization_ptg)
    TextView tvOrganizationPtg;
    @BindView(R.id.tv_open_account)
    TextView tvOpenAccount;

    /**
     * ID card number sent with the fund request; it is empty when no user info is available.
     */
    private String idCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_details;
    }

    @Override
    protected void initData() {
        hideTitleBar();
    }

    @Override
    protected void initView() {
        UserInfoLiveData
                .getInstance()
                .observe(this, this::updateIdCard);
        // LiveData delivers to an observer only once its owner is started, so the current value is
        // read here to set idCard before loadFundInfo runs. Later updates change idCard but do not
        // reload.
        updateIdCard(UserInfoLiveData.getInstance().getValue());
        loadFundInfo();
    }

    private void updateIdCard(UserInfo userInfo) {
        idCard = userInfo == null ? "" : userInfo.IDCard;
    }

    private void loadFundInfo() {
        // The progress HUD is dismissed through hideLoading on both the error path and the
        // response path.
        showProgressHud(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("IDCard", idCard);
        OkHttpUtils.postString()
                .setUrl("https://citizen-portal.example/YCCitizensHall-web/app/getHousingFund")
                .setJsonParams(map)
                .build()
                .execute(new ResponseCallback<Result<FundInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        FundDetailsActivity.this.hideLoading();
                    }

                    @Override
                    public void onResponse(Result<FundInfo> response, int id) {
                        FundDetailsActivity.this.hideLoading();
                        if (response.success()) {
                            showFundInfo(response.data);
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
    }

    /**
     * Text fields fall back to an empty string when null, the payment type falls back to a fixed
     * default label, and the two rates fall back to 0%. For example, a personal rate of 12 shows
     * as "12%". Amounts are shown with a 元 suffix.
     */
    @SuppressLint("SetTextI18n")
    public void showFundInfo(FundInfo fundInfo) {

        tvTitle.setText(fundInfo.getRealName() == null ? "" : (fundInfo.getRealName() + "的账户"));
        tvBalance.setText(fundInfo.getAccountBalance() + "元");
        tvMonthPay.setText(fundInfo.getMonthlyPayment() + "元");
        tvType.setText(fundInfo.getPayState() == null ? "个人缴存" : fundInfo.getPayState());
        tvAccount.setText(fundInfo.getPersonalAccount() == null ? "" : fundInfo.getPersonalAccount());
        tvCorporation.setText(fundInfo.getCompanyName() == null ? "" : fundInfo.getCompanyName());
        tvCardinal.setText(fundInfo.getPayBase() + "元");
        tvIndividualPtg.setText(fundInfo.getPersonPayRate() == null ? "0%" : (fundInfo.getPersonPayRate() + "%"));
        tvOrganizationPtg.setText(fundInfo.getCompanyPayRate() == null ? "0%" : (fundInfo.getCompanyPayRate() + "%"));
        tvOpenAccount.setText(fundInfo.getCreateDate() == null ? "" : fundInfo.getCreateDate());
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }

}
