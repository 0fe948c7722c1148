/*
 * Shows and edits the logged-in enterprise's profile. initData sets the toolbar and subscribes
 * showEntInfo to the shared EntInfoLiveData, so the form refills whenever that data changes. The
 * confirm button runs commitData, which checks the editable fields in turn and stops with a toast
 * at the first failure. If every check passes, submitEntInfo posts the fields as JSON and, on
 * success, refreshes the shared data and closes the screen.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;

import java.util.HashMap;

@Route(path = "/my/ent_data")
public class EntDataActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_deliveryAddress)
    EditText etDeliveryAddress;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.et_receiverTel)
    EditText etReceiverTel;
    @BindView(R.id.tv_unique_code)
    TextView tvUniqueCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_data;
    }

    @Override
    protected void initData() {
        setupToolbar("企业信息", true);
        // LiveData delivers values only while this activity is active and removes the observer
        // when it is destroyed, so no unsubscribe is needed.
        EntInfoLiveData.getInstance().observe(this, this::showEntInfo);
    }

    /**
     * A null value leaves the views unchanged instead of clearing them.
     */
    private void showEntInfo(EntInfo info) {
        if (info != null) {
            tvName.setText(info.entName);
            tvUniqueCode.setText(info.uniqueCode);
            tvPhone.setText(info.receiverTel);
            tvID.setText(info.legalIDCard);
            tvAddress.setText(info.address);
            etEmail.setText(info.email);
            etReceiver.setText(info.receiver);
            etDeliveryAddress.setText(info.deliveryAddress);
            // fall back to a default postcode when none is stored
            etPostcode.setText(TextUtils.isEmpty(info.postcode) || info.postcode == null ? "750000" : info.postcode);
            etReceiverTel.setText(info.receiverTel);
        }
    }

    @OnClick(R.id.btn_confirm)
    void commitData() {
        // The email passes only when containsIllegalChars returns true for the trimmed text;
        // otherwise the email error toast shows and nothing is sent.
        if (!CommonUtils.containsIllegalChars(etEmail.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_email_error_notice));
            return;
        }
        // Checked after trimming, so an entry of only spaces counts as empty; the delivery address
        // below follows the same rule.
        if (TextUtils.isEmpty(etReceiver.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_receiver_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etDeliveryAddress.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_delivery_address_error_notice));
            return;
        }
        // The postcode must pass CommonUtils.isPostalCode; the checks run in screen order, so only
        // the first failing field's message appears.
        if (!CommonUtils.isPostalCode(etPostcode.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_postcode_error_notice));
            return;
        }
        // The receiver phone passes only when containsSpecialChars returns true; this is the last
        // check before anything is sent.
        if (!CommonUtils.containsSpecialChars(etReceiverTel.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_receiver_tel_error_notice));
            return;
        }
        submitEntInfo();
    }

    private void submitEntInfo() {
        // The keys are the JSON field names sent to the endpoint. uniqueCode and address come from
        // read-only views, so they echo whatever showEntInfo last displayed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entID", CommonUtils.getLoginEntId());
        map.put("uniqueCode", tvUniqueCode.getText().toString().trim());
        map.put("address", tvAddress.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        map.put("receiver", etReceiver.getText().toString().trim());
        map.put("deliveryAddress", etDeliveryAddress.getText().toString().trim());
        map.put("postcode", etPostcode.getText().toString().trim());
        map.put("receiverTel", etReceiverTel.getText().toString().trim());

        OkHttpUtils.postString()
                .setUrl("https://portal.example/portal-web/app/editEntInfo")
                .setJsonParams(map)
                .build()
                .execute(new CommonResponseCallback<Result>() {
                    @Override
                    @SuppressLint("MissingSuperCall")
                    public void onResponse(Result result, int id) {
                        super.onResponse(result, id);
                        // On success the shared enterprise data is refreshed and the screen
                        // closes; on failure the form stays open with its input intact so it can
                        // be corrected and resent.
                        if (result.success()) {
                            EntInfoLiveData.getInstance().refresh();
                            EntDataActivity.this.onBackPressed();
                        }
                        // Runs for both outcomes, so the server's message is always shown.
                        ToastUtils.showToast(result.msg);
                    }
                });
    }
}
