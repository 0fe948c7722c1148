/*
 * Shows an editable form for a food business licence application and sends it to a server as JSON.
 * init picks a business type from the formType extra. With no formId extra it fills four fields
 * from the shared EntInfoLiveData value; with one it fetches the saved record by id and fills
 * every field and checkbox. On commit, buildBusinessItems must run before validateForm, because
 * validation reads the businessItems string it sets, and buildSaveRequest then assembles an add or
 * update payload for submitRequest. A successful save returns the server id to the caller as the
 * activity result and closes the screen.
 */
package com.zenvirel.ycgov.line.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.line.model.FoodRetailInfo;
import com.zenvirel.ycgov.line.model.MenuId;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Views are assigned by MenuFood1Activity_ViewBinding, which also routes btn_commit clicks to
 * onViewClicked; after unbind every bound field is null again.
 */
public class MenuFood1Activity extends BaseActivity {

    @BindView(R.id.etCompanyName)
    EditText etCompanyName; // 经营者名称

    @BindView(R.id.etIdCard)
    EditText etIdCard; // 经营者信用代码

    @BindView(R.id.etUserName)
    EditText etUserName; // 负责人

    @BindView(R.id.etPhone)
    EditText etPhone; // 联系电话

    @BindView(R.id.etPlaceArea)
    EditText etPlaceArea; // 营业面积

    @BindView(R.id.etTerm)
    EditText etTerm; // 期限

    @BindView(R.id.etNum)
    EditText etNum; // 人数

    @BindView(R.id.etPlace)
    EditText etPlace; // 场所

    @BindView(R.id.etAddress)
    EditText etAddress; // 仓库地址

    /**
     * The fourteen checkboxes are business items. Their trimmed label text is what goes into jyxm
     * on save and also what loadFormData searches for when restoring a record, so editing a label
     * in the layout changes the stored data.
     */
    @BindView(R.id.cbType1)
    CheckBox cbType1;
    @BindView(R.id.cbType2)
    CheckBox cbType2;
    @BindView(R.id.cbType3)
    CheckBox cbType3;
    @BindView(R.id.cbType4)
    CheckBox cbType4;
    @BindView(R.id.cbType5)
    CheckBox cbType5;
    @BindView(R.id.cbType6)
    CheckBox cbType6;
    @BindView(R.id.cbType7)
    CheckBox cbType7;
    @BindView(R.id.cbType8)
    CheckBox cbType8;
    @BindView(R.id.cbType9)
    CheckBox cbType9;
    @BindView(R.id.cbType10)
    CheckBox cbType10;
    @BindView(R.id.cbType11)
    CheckBox cbType11;
    @BindView(R.id.cbType12)
    CheckBox cbType12;
    @BindView(R.id.cbType13)
    CheckBox cbType13;
    @BindView(R.id.cbType14)
    CheckBox cbType14;

    /**
     * Joined labels of the checked boxes, rebuilt by buildBusinessItems on every commit click;
     * null before the first click and empty when nothing is checked.
     */
    private String businessItems;

    /**
     * Id of the record being edited; null or empty means a new application, which makes the save
     * an add and leaves id out of the payload.
     */
    private String formId;
    /**
     * Sent as ztyt; set once in init and never changed afterwards.
     */
    private String businessType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_food1;
    }

    @Override
    protected void init() {
        setupToolbar("食品经营许可申请表", true);

        String formIdTypeExtra = getIntent().getStringExtra("formType");

        // formType 7 or 8 maps to 小餐饮, 9 or 10 to 食品小销售店, and any other value, including a missing
        // extra, to an empty string.
        if (TextUtils.equals("7", formIdTypeExtra) || TextUtils.equals("8", formIdTypeExtra)) {
            businessType = "小餐饮";
        } else if (TextUtils.equals("9", formIdTypeExtra) || TextUtils.equals("10", formIdTypeExtra)) {
            businessType = "食品小销售店";
        } else {
            businessType = "";
        }

        formId = getIntent().getStringExtra("formId");

        // A new form is prefilled only from local data; an existing one is filled only from the
        // server response, so the two sources never mix.
        if (formId == null || TextUtils.isEmpty(formId)) {
            fillEntInfoFromLiveData();
        } else {
            loadFormData();
        }
    }

    /**
     * Copies name, credit code, responsible person and phone from the current EntInfo value. It
     * leaves the form blank when no value has been published yet and never touches the other
     * fields or the checkboxes.
     */
    private void fillEntInfoFromLiveData() {
        EntInfo entInfo = EntInfoLiveData.getInstance().getValue();

        if (entInfo == null) {
            return;
        }

        etCompanyName.setText(entInfo.entName);
        etIdCard.setText(entInfo.uniqueCode);
        etUserName.setText(entInfo.receiver);
        etPhone.setText(entInfo.phone);
    }

    /**
     * Fetches the record for formId with the user token and fills the form from it; onBefore and
     * onAfter show and hide the loading indicator around the request.
     */
    private void loadFormData() {
        OkHttpUtils.get().setUrl("https://api.example/portal-web/app/findspById")
                .addParam("token", CommonUtils.getToken())
                .addParam("id", formId)
                .build().execute(new CommonResponseCallback<Result<FoodRetailInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showLoading();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }

            @Override
            public void onResponse(Result<FoodRetailInfo> response, int id) {
                super.onResponse(response, id);

                // On a failed result only a toast is shown, and the form keeps whatever it already
                // held.
                if (!response.success()) {
                    ToastUtils.showToast("获取信息失败");
                    return;
                }

                // Each value passes through CommonUtils.defaultIfEmpty with a null default before
                // setText; the keys here match the ones buildSaveRequest writes.
                etCompanyName.setText(CommonUtils.defaultIfEmpty(response.data.jyzmc, null));
                etIdCard.setText(CommonUtils.defaultIfEmpty(response.data.idCard, null));
                etUserName.setText(CommonUtils.defaultIfEmpty(response.data.fzrxm, null));
                etPhone.setText(CommonUtils.defaultIfEmpty(response.data.lxdh, null));
                etPlaceArea.setText(CommonUtils.defaultIfEmpty(response.data.jycsmj, null));
                etTerm.setText(CommonUtils.defaultIfEmpty(response.data.jyqx, null));
                etNum.setText(CommonUtils.defaultIfEmpty(response.data.cyrys, null));
                etPlace.setText(CommonUtils.defaultIfEmpty(response.data.jycs, null));
                etAddress.setText(CommonUtils.defaultIfEmpty(response.data.ckdz, null));

                // A box is checked when its trimmed label occurs anywhere in jyxm as a substring,
                // not when it matches a whole item between separators. For example, with jyxm
                // "A#sp#B" the boxes labelled A and B are checked and all others cleared.
                String items = response.data.jyxm;
                cbType1.setChecked(items.contains(cbType1.getText().toString().trim()));
                cbType2.setChecked(items.contains(cbType2.getText().toString().trim()));
                cbType3.setChecked(items.contains(cbType3.getText().toString().trim()));
                cbType4.setChecked(items.contains(cbType4.getText().toString().trim()));
                cbType5.setChecked(items.contains(cbType5.getText().toString().trim()));
                cbType6.setChecked(items.contains(cbType6.getText().toString().trim()));
                cbType7.setChecked(items.contains(cbType7.getText().toString().trim()));
                cbType8.setChecked(items.contains(cbType8.getText().toString().trim()));
                cbType9.setChecked(items.contains(cbType9.getText().toString().trim()));
                cbType10.setChecked(items.contains(cbType10.getText().toString().trim()));
                cbType11.setChecked(items.contains(cbType11.getText().toString().trim()));
                cbType12.setChecked(items.contains(cbType12.getText().toString().trim()));
                cbType13.setChecked(items.contains(cbType13.getText().toString().trim()));
                cbType14.setChecked(items.contains(cbType14.getText().toString().trim()));
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // This must run first: validateForm checks businessItems, which would otherwise be null or
        // still hold the previous click's value.
        buildBusinessItems();

        // validateForm returns true when a check failed, and it has already shown the toast for
        // that check.
        if (validateForm()) {
            return;
        }

        submitRequest(buildSaveRequest());
    }

    // 已勾选的经营项目以 "#sp#" 分隔拼接
    private void buildBusinessItems() {
        // An unchecked box contributes an empty name; a checked box whose label trims to empty is
        // treated the same way and is skipped.
        String businessItemName1 = cbType1.isChecked() ? cbType1.getText().toString().trim() : "";
        String businessItemName2 = cbType2.isChecked() ? cbType2.getText().toString().trim() : "";
        String businessItemName3 = cbType3.isChecked() ? cbType3.getText().toString().trim() : "";
        String businessItemName4 = cbType4.isChecked() ? cbType4.getText().toString().trim() : "";
        String businessItemName5 = cbType5.isChecked() ? cbType5.getText().toString().trim() : "";
        String businessItemName6 = cbType6.isChecked() ? cbType6.getText().toString().trim() : "";
        String businessItemName7 = cbType7.isChecked() ? cbType7.getText().toString().trim() : "";
        String businessItemName8 = cbType8.isChecked() ? cbType8.getText().toString().trim() : "";
        String businessItemName9 = cbType9.isChecked() ? cbType9.getText().toString().trim() : "";
        String businessItemName10 = cbType10.isChecked() ? cbType10.getText().toString().trim() : "";
        String businessItemName11 = cbType11.isChecked() ? cbType11.getText().toString().trim() : "";
        String businessItemName12 = cbType12.isChecked() ? cbType12.getText().toString().trim() : "";
        String businessItemName13 = cbType13.isChecked() ? cbType13.getText().toString().trim() : "";
        String businessItemName14 = cbType14.isChecked() ? cbType14.getText().toString().trim() : "";

        boolean nameEmpty1 = TextUtils.isEmpty(businessItemName1);
        boolean nameEmpty2 = TextUtils.isEmpty(businessItemName2);
        boolean nameEmpty3 = TextUtils.isEmpty(businessItemName3);
        boolean nameEmpty4 = TextUtils.isEmpty(businessItemName4);
        boolean nameEmpty5 = TextUtils.isEmpty(businessItemName5);
        boolean nameEmpty6 = TextUtils.isEmpty(businessItemName6);
        boolean nameEmpty7 = TextUtils.isEmpty(businessItemName7);
        boolean nameEmpty8 = TextUtils.isEmpty(businessItemName8);
        boolean nameEmpty9 = TextUtils.isEmpty(businessItemName9);
        boolean nameEmpty10 = TextUtils.isEmpty(businessItemName10);
        boolean nameEmpty11 = TextUtils.isEmpty(businessItemName11);
        boolean nameEmpty12 = TextUtils.isEmpty(businessItemName12);
        boolean nameEmpty13 = TextUtils.isEmpty(businessItemName13);
        boolean nameEmpty14 = TextUtils.isEmpty(businessItemName14);

        // biNNeeded is true when any later box has a name, so a separator follows item N only if
        // item N is present and something comes after it.
        boolean bi1Needed = !nameEmpty2 || !nameEmpty3 || !nameEmpty4 || !nameEmpty5 || !nameEmpty6 || !nameEmpty7 || !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi2Needed = !nameEmpty3 || !nameEmpty4 || !nameEmpty5 || !nameEmpty6 || !nameEmpty7 || !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi3Needed = !nameEmpty4 || !nameEmpty5 || !nameEmpty6 || !nameEmpty7 || !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi4Needed = !nameEmpty5 || !nameEmpty6 || !nameEmpty7 || !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi5Needed = !nameEmpty6 || !nameEmpty7 || !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi6Needed = !nameEmpty7 || !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi7Needed = !nameEmpty8
                || !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi8Needed = !nameEmpty9 || !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi9Needed = !nameEmpty10 || !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi10Needed = !nameEmpty11 || !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi11Needed = !nameEmpty12 || !nameEmpty13 || !nameEmpty14;
        boolean bi12Needed = !nameEmpty13 || !nameEmpty14;
        boolean bi13Needed = !nameEmpty14;

        // Example: with only boxes 2 and 5 checked, item 2 gets a separator because bi2Needed sees
        // name 5, and item 5 gets none because no later names exist, giving "label2#sp#label5". No
        // leading, trailing or doubled separators appear, and with nothing checked the result is
        // an empty string.
        businessItems = businessItemName1 + (!nameEmpty1 && bi1Needed ? "#sp#" : "") +
                businessItemName2 + (!nameEmpty2 && bi2Needed ? "#sp#" : "") +
                businessItemName3 + (!nameEmpty3 && bi3Needed ? "#sp#" : "") +
                businessItemName4 + (!nameEmpty4 && bi4Needed ? "#sp#" : "") +
                businessItemName5 + (!nameEmpty5 && bi5Needed ? "#sp#" : "") +
                businessItemName6 + (!nameEmpty6 && bi6Needed ? "#sp#" : "") +
                businessItemName7 + (!nameEmpty7 && bi7Needed ? "#sp#" : "") +
                businessItemName8 + (!nameEmpty8 && bi8Needed ? "#sp#" : "") +
                businessItemName9 + (!nameEmpty9 && bi9Needed ? "#sp#" : "") +
                businessItemName10 + (!nameEmpty10 && bi10Needed ? "#sp#" : "") +
                businessItemName11 + (!nameEmpty11 && bi11Needed ? "#sp#" : "") +
                businessItemName12 + (!nameEmpty12 && bi12Needed ? "#sp#" : "") +
                businessItemName13 + (!nameEmpty13 && bi13Needed ? "#sp#" : "") +
                businessItemName14;
    }

    /**
     * Builds the JSON POST for the save endpoint from the trimmed field texts. The operation is
     * add when formId is null or empty and update otherwise, and id is included only for update.
     * businessItems must already have been built, or jyxm carries a stale or null value.
     */
    protected PostStringBuilder buildSaveRequest() {
        String operationType;
        Map<String, Object> params = new HashMap<>();

        if (TextUtils.isEmpty(formId)) {
            operationType = "add";
        } else {
            operationType = "update";
        }

        params.put("token", CommonUtils.getToken());
        params.put("operationType", operationType);

        params.put("jyzmc", etCompanyName.getText().toString().trim());
        params.put("idCard", etIdCard.getText().toString().trim());
        params.put("fzrxm", etUserName.getText().toString().trim());
        params.put("lxdh", etPhone.getText().toString().trim());
        params.put("jycsmj", etPlaceArea.getText().toString().trim());
        params.put("jyqx", etTerm.getText().toString().trim());
        params.put("cyrys", etNum.getText().toString().trim());
        params.put("jycs", etPlace.getText().toString().trim());
        params.put("ckdz", etAddress.getText().toString().trim());

        // Unlike the other values, ztyt and jyxm come from fields set in init and
        // buildBusinessItems, not straight from views.
        params.put("ztyt", businessType);
        params.put("jyxm", businessItems);

        if (!TextUtils.isEmpty(formId)) {
            params.put("id", formId);
        }

        return OkHttpUtils.postString().setUrl("https://api.example/portal-web/app/doSaveSP").setJsonParams(params);
    }

    /**
     * Runs the save request and reports the outcome; only a result that succeeds and carries data
     * ends the screen.
     */
    protected void submitRequest(@NonNull PostStringBuilder api) {
        api.build().execute(new CommonResponseCallback<Result<MenuId>>() {

            @Override
            public void onBefore(Request request, int id) {
                showLoading();
            }

            @Override
            public void onAfter(int id) {
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Result<MenuId> response, int id) {
                super.onResponse(response, id);

                // A success flag without data is treated as a failure, because the returned id is
                // needed for the activity result.
                if (!response.success() || response.data == null) {
                    ToastUtils.showToast("上报失败");
                } else {
                    String id1 = response.data.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", id1);

                    // The id of the new or updated record goes back to the starting activity under
                    // the extra key id before onBackPressed closes this screen.
                    setResult(Activity.RESULT_OK, intent);
                    ToastUtils.showToast("上报成功");
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Checks run top to bottom, and the first failure shows its toast and returns true, so the
     * user sees one message at a time; false means every check passed.
     */
    protected boolean validateForm() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("经营者名称不能为空");
            return true;
        }

        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("信用代码不能为空");
            return true;
        }

        // The credit code is checked twice: first for emptiness, then for format with
        // CommonUtils.isValidCreditCode on the same trimmed text.
        if (!CommonUtils.isValidCreditCode(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的社会信用代码");
            return true;
        }

        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtils.showToast("负责人姓名不能为空");
            return true;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系电话不能为空");
            return true;
        }

        // The phone is accepted only when CommonUtils.containsSpecialChars returns true for the
        // trimmed text.
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人电话");
            return true;
        }

        if (TextUtils.isEmpty(etPlaceArea.getText().toString().trim())) {
            ToastUtils.showToast("营业面积不能为空");
            return true;
        }

        if (TextUtils.isEmpty(etTerm.getText().toString().trim())) {
            ToastUtils.showToast("经营期限不能为空");
            return true;
        }

        if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
            ToastUtils.showToast("从业人数不能为空");
            return true;
        }

        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showToast("仓库地址不能为空");
            return true;
        }

        // This depends on buildBusinessItems having run. An empty value means no box with a
        // non-empty label was checked.
        if (TextUtils.isEmpty(businessItems)) {
            ToastUtils.showToast("经营项目不能为空");
            return true;
        }

        return false;
    }
}
