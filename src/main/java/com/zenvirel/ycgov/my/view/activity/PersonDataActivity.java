/*
 * Shows the signed-in user's profile and lets them edit contact and delivery details. initView
 * subscribes to the user LiveData, so the fields fill in whenever it emits a non-null user. The
 * confirm button runs field checks in order, stopping at the first failure with a toast, and only
 * then posts every field as JSON. A successful save refreshes the shared user data and closes the
 * screen.
 */
package com.zenvirel.ycgov.my.view.activity;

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
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.glide.GlideUtils;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;

import java.util.HashMap;

@Route(path = "/my/person_data")
public class PersonDataActivity extends BaseActivity {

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

    @Override
    protected void initView() {
        setupToolbar("个人信息", true);
        // The observer is tied to this activity's lifecycle: updates arrive only while it is
        // active and stop once it is destroyed.
        UserInfoLiveData.getInstance().observe(this, this::bindUserInfo);
    }

    /**
     * A null user leaves every field as it was.
     */
    private void bindUserInfo(UserInfo user) {
        if (user != null) {
            tvName.setText(user.realName);
            // The phone line shows the receiver telephone, the same value placed in the last edit
            // field.
            tvPhone.setText(user.receiverTel);
            tvID.setText(user.IDCard);
            tvAddress.setText(user.address);
            etEmail.setText(user.email);
            etReceiver.setText(user.receiver);
            etDeliveryAddress.setText(user.deliveryAddress);
            // An empty postcode is replaced with a fixed default, so the field never starts blank.
            etPostcode.setText(TextUtils.isEmpty(user.postcode) || user.postcode == null ? "750000" : user.postcode);
            etReceiverTel.setText(user.receiverTel);
            GlideUtils.getInstance().loadAvatar(this, ivHead, user.photo);
        }
    }

    /**
     * Checks run in field order and return at the first failure, so each tap shows one message.
     * The email passes only when CommonUtils.containsIllegalChars returns true, the postcode when
     * isPostalCode does, and the receiver phone when containsSpecialChars does. The receiver and
     * delivery address need only be non-blank after trimming.
     */
    @OnClick(R.id.btn_confirm)
    void commitData() {
        if (!CommonUtils.containsIllegalChars(etEmail.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_email_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etReceiver.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_receiver_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etDeliveryAddress.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_delivery_address_error_notice));
            return;
        }
        if (!CommonUtils.isPostalCode(etPostcode.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_postcode_error_notice));
            return;
        }
        if (!CommonUtils.containsSpecialChars(etReceiverTel.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_receiver_tel_error_notice));
            return;
        } else {
            submitPersonInfo();
        }
    }

    /**
     * Collects the logged-in user id and every field, trimmed. The ID card and address come from
     * read-only text views, so they are sent back exactly as displayed.
     */
    private void submitPersonInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", CommonUtils.getLoginUserId());
        params.put("IDCard", tvID.getText().toString().trim());
        params.put("address", tvAddress.getText().toString().trim());
        params.put("email", etEmail.getText().toString().trim());

        params.put("receiver", etReceiver.getText().toString().trim());
        params.put("deliveryAddress", etDeliveryAddress.getText().toString().trim());
        params.put("postcode", etPostcode.getText().toString().trim());
        params.put("receiverTel", etReceiverTel.getText().toString().trim());
        OkHttpUtils.postString()
                .setUrl("https://gov-portal.example/hall-web/app/editPersonInfo")
                .setJsonParams(params)
                .build()
                .execute(new CommonResponseCallback<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        super.onResponse(response, id);
                        // On success the user info is reloaded and the screen closes. The server
                        // message is shown as a toast in both cases; a refused edit keeps the
                        // fields as the user typed them.
                        if (response.success()) {
                            UserInfoLiveData.getInstance().refresh();
                            onBackPressed();
                        }
                        ToastUtils.showToast(response.msg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }
}
