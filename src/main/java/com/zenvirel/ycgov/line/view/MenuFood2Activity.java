/*
 * Lets a user fill in and submit a food production permit application form, either as a new form
 * or as one reopened by id. initData chooses the path: with no formId it prefills company data
 * from EntInfoLiveData, otherwise loadForm fetches the saved form and copies each field into the
 * views. On the commit button, onViewClicked first turns the radio and checkbox choices into the
 * healthCert fields and categoryText, then runs validateInput. Only if validation passes does it
 * build the JSON request and post it through submit. buildSaveRequest and validateInput read the
 * fields set by those first two steps, so that order must be kept.
 */
package com.zenvirel.ycgov.line.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.line.model.FoodWorkShopInfo;
import com.zenvirel.ycgov.line.model.MenuId;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MenuFood2Activity extends BaseActivity {
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etProduceAddress)
    EditText etProduceAddress;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Contact person name and phone; for a new form fillEntInfo fills them with the same receiver
     * and phone it puts into the responsible person fields.
     */
    @BindView(R.id.etConstant)
    EditText etConstant;
    @BindView(R.id.etConstantPhone)
    EditText etConstantPhone;

    @BindView(R.id.etFaxPhone)
    EditText etFaxPhone;
    @BindView(R.id.etFoodType)
    EditText etFoodType;
    @BindView(R.id.etExeStandard)
    EditText etExeStandard;
    @BindView(R.id.etIdentification)
    EditText etIdentification;
    @BindView(R.id.etPlaceArea)
    EditText etPlaceArea;

    @BindView(R.id.etWareArea)
    EditText etWareArea;
    @BindView(R.id.etPersonAll)
    EditText etPersonAll;

    @BindView(R.id.etMainPerson1)
    EditText etMainPerson1;
    @BindView(R.id.etMainPersonId1)
    EditText etMainPersonId1;
    @BindView(R.id.rbHealthY1)
    RadioButton rbHealthY1;
    @BindView(R.id.rbHealthN1)
    RadioButton rbHealthN1;

    @BindView(R.id.etMainPerson2)
    EditText etMainPerson2;
    @BindView(R.id.etMainPersonId2)
    EditText etMainPersonId2;
    @BindView(R.id.rbHealthY2)
    RadioButton rbHealthY2;
    @BindView(R.id.rbHealthN2)
    RadioButton rbHealthN2;
    @BindView(R.id.etfacility)
    EditText etfacility;


    @BindView(R.id.etMaterials)
    EditText etMaterials;

    @BindView(R.id.etPlace)
    EditText etPlace;





    /**
     * Each box's trimmed label text is the value itself: buildCategoryText sends the checked
     * labels in zlml, and loadForm matches labels against zlml to restore the ticks, so changing a
     * label in the layout changes what is stored and matched.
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

    /**
     * Parsed from the "formType" string extra in initData; buildSaveRequest sends formType "1"
     * regardless of this value.
     */
    private int formType;

    /**
     * Checked category labels joined by "#spzf#", rebuilt on every commit; it is empty when no box
     * is checked, which validateInput rejects.
     */
    private String categoryText;
    /**
     * Holds "有", "没有" or "" for the first person's radio pair; updateHealthCerts sets it just
     * before the request is built, and the second field does the same for the second pair.
     */
    private String healthCert1State;
    private String healthCert2State;
    /**
     * Id of the form being edited; null or empty means a new form, so buildSaveRequest sends
     * operationType "add" and leaves out id.
     */
    private String formId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_food2;
    }

    @Override
    protected void initData() {
        setupToolbar("食品经营许可申请表", true);
        // The caller passes formType as text, e.g. the extra "1" becomes 1.
        formType = Integer.parseInt(getIntent().getStringExtra("formType"));
        formId = getIntent().getStringExtra("formId");
        // New form: prefill from the cached company info and skip the network load.
        if (formId == null || TextUtils.isEmpty(formId)) {
            fillEntInfo();
            return;
        }
        loadForm();
    }

    private void fillEntInfo() {
        // Returns without touching the views when no company info has been cached, leaving every
        // field blank.
        EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
        if (entInfo == null) {
            return;
        }
        etCompanyName.setText(entInfo.entName);
        etProduceAddress.setText(entInfo.address);
        etUserName.setText(entInfo.receiver);
        etPhone.setText(entInfo.phone);

        etConstant.setText(entInfo.receiver);
        etConstantPhone.setText(entInfo.phone);
    }

    private void loadForm() {
        // Fetches the saved form by id with the user's token; the loading indicator is shown in
        // onBefore and hidden in onAfter.
        OkHttpUtils.get()
                .setUrl("https://hall.example/hall-web/app/findspzfById")
                .addParam("token", CommonUtils.getToken())
                .addParam("id", formId)
                .build().execute(new CommonResponseCallback<Result<FoodWorkShopInfo>>() {
            @Override
            public void onBefore(Request request, int iReqCode) {
                super.onBefore(request, iReqCode);
                MenuFood2Activity.this.showLoading();
            }

            @Override
            public void onAfter(int iReqCode) {
                super.onAfter(iReqCode);
                MenuFood2Activity.this.hideLoading();
            }

            @Override
            public void onResponse(Result<FoodWorkShopInfo> result, int iReqCode) {
                super.onResponse(result, iReqCode);

                // Each text field gets the matching server field through
                // CommonUtils.defaultIfEmpty with a null default; a failed result or missing data
                // only shows the failure toast and leaves the form as it is.
                if (result.success() && result.data != null) {
                    etCompanyName.setText(CommonUtils.defaultIfEmpty(result.data.companyName, null));
                    etProduceAddress.setText(CommonUtils.defaultIfEmpty(result.data.scdz, null));
                    etUserName.setText(CommonUtils.defaultIfEmpty(result.data.fzr, null));
                    etIdCard.setText(CommonUtils.defaultIfEmpty(result.data.idCard, null));
                    etPhone.setText(CommonUtils.defaultIfEmpty(result.data.fzrlxdh, null));
                    etConstant.setText(CommonUtils.defaultIfEmpty(result.data.lxr, null));
                    etFaxPhone.setText(CommonUtils.defaultIfEmpty(result.data.lxrczdh, null));
                    etConstantPhone.setText(CommonUtils.defaultIfEmpty(result.data.lxrdh, null));
                    etFoodType.setText(CommonUtils.defaultIfEmpty(result.data.spzl, null));
                    etExeStandard.setText(CommonUtils.defaultIfEmpty(result.data.zxbz, null));
                    etIdentification.setText(CommonUtils.defaultIfEmpty(result.data.bzbsqk, null));
                    etPlaceArea.setText(CommonUtils.defaultIfEmpty(result.data.sccsmj, null));
                    etWareArea.setText(CommonUtils.defaultIfEmpty(result.data.ckmj, null));
                    etPersonAll.setText(CommonUtils.defaultIfEmpty(result.data.cyryzs, null));
                    etMainPerson1.setText(CommonUtils.defaultIfEmpty(result.data.cyryxm1, null));
                    etMainPersonId1.setText(CommonUtils.defaultIfEmpty(result.data.cyrysfz1, null));

                    // Only the exact value "有" checks the yes button; any other value, null
                    // included, checks the no button, so a loaded form always has one choice in
                    // each pair.
                    if ("有".equals(result.data.cyryjkz1))
                        rbHealthY1.setChecked(true);
                    else
                        rbHealthN1.setChecked(true);
                    etMainPerson2.setText(CommonUtils.defaultIfEmpty(result.data.cyryxm2, null));
                    etMainPersonId2.setText(CommonUtils.defaultIfEmpty(result.data.cyrysfz2, null));
                    if ("有".equals(result.data.cyryjkz2))
                        rbHealthY2.setChecked(true);
                    else
                        rbHealthN2.setChecked(true);
                    etfacility.setText(CommonUtils.defaultIfEmpty(result.data.sssbmx, null));
                    etMaterials.setText(CommonUtils.defaultIfEmpty(result.data.clmx, null));
                    etPlace.setText(CommonUtils.defaultIfEmpty(result.data.aqqksm, null));
                    // A box is ticked when its trimmed label appears anywhere inside zlml as a
                    // substring, e.g. zlml "A#spzf#C" ticks the boxes labelled A and C and unticks
                    // the rest.
                    String cabinetNequipment = result.data.zlml;
                    cbType1.setChecked(cabinetNequipment.contains(cbType1.getText().toString().trim()));
                    cbType2.setChecked(cabinetNequipment.contains(cbType2.getText().toString().trim()));
                    cbType3.setChecked(cabinetNequipment.contains(cbType3.getText().toString().trim()));
                    cbType4.setChecked(cabinetNequipment.contains(cbType4.getText().toString().trim()));
                    cbType5.setChecked(cabinetNequipment.contains(cbType5.getText().toString().trim()));
                    cbType6.setChecked(cabinetNequipment.contains(cbType6.getText().toString().trim()));
                } else {
                    ToastUtils.showToast("获取信息失败");
                }
            }
        });
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {
        updateHealthCerts();

        buildCategoryText();

        if (validateInput()) return;

        submit(buildSaveRequest());
    }

    private void updateHealthCerts() {
        // Yes takes precedence over no; with neither checked the state is "", a case validateInput
        // rejects through its own radio checks.
        healthCert1State = rbHealthY1.isChecked() ? "有" : rbHealthN1.isChecked() ? "没有" : "";
        healthCert2State = rbHealthY2.isChecked() ? "有" : rbHealthN2.isChecked() ? "没有" : "";
    }

    /**
     * Collects every trimmed field into a map that is sent as JSON to the save endpoint; it relies
     * on onViewClicked having already refreshed healthCert1State, healthCert2State and
     * categoryText.
     */
    protected PostStringBuilder buildSaveRequest() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same test as initData: a null or empty formId means the form was never saved,
        // so it is added; otherwise it is updated.
        String opType = TextUtils.isEmpty(formId) ? "add" : "update";
        params.put("token", CommonUtils.getToken());
        params.put("formType", "1");
        params.put("operationType", opType);
        params.put("companyName", etCompanyName.getText().toString().trim());
        params.put("scdz", etProduceAddress.getText().toString().trim());
        params.put("fzr", etUserName.getText().toString().trim());
        params.put("fzrlxdh", etPhone.getText().toString().trim());
        params.put("idCard", etIdCard.getText().toString().trim());

        params.put("lxr", etConstant.getText().toString().trim());
        params.put("lxrdh", etConstantPhone.getText().toString().trim());
        params.put("lxrczdh", etFaxPhone.getText().toString().trim());
        params.put("spzl", etFoodType.getText().toString().trim());
        params.put("zxbz", etExeStandard.getText().toString().trim());
        params.put("bzbsqk", etIdentification.getText().toString().trim());
        params.put("sccsmj", etPlaceArea.getText().toString().trim());
        params.put("ckmj", etWareArea.getText().toString().trim());
        params.put("cyryzs", etPersonAll.getText().toString().trim());

        params.put("cyryxm1", etMainPerson1.getText().toString().trim());
        params.put("cyrysfz1", etMainPersonId1.getText().toString().trim());
        params.put("cyryjkz1", healthCert1State);
        params.put("cyryjkz2", healthCert2State);

        params.put("cyryxm2", etMainPerson2.getText().toString().trim());
        params.put("cyrysfz2", etMainPersonId2.getText().toString().trim());
        params.put("sssbmx", etfacility.getText().toString().trim());
        params.put("clmx", etMaterials.getText().toString().trim());
        params.put("aqqksm", etPlace.getText().toString().trim());
        params.put("zlml", categoryText);

        // Only an update carries the id, which tells the server which record the save applies to.
        if (!TextUtils.isEmpty(formId)) {
            params.put("id", formId);
        }

        PostStringBuilder builder = OkHttpUtils.postString()
                .setUrl("https://hall.example/hall-web/app/doSaveSPZF");
        return builder.setJsonParams(params);
    }

    /**
     * Posts the built request; on success it hands the returned id back to the caller as the "id"
     * extra with RESULT_OK and then calls onBackPressed, and on failure it shows a toast and stays
     * on the form.
     */
    protected void submit(@NonNull PostStringBuilder builder) {
        builder.build().execute(new CommonResponseCallback<Result<MenuId>>() {
            @Override
            public void onBefore(Request request, int iReqCode) {
                MenuFood2Activity.this.showLoading();
            }

            @Override
            public void onAfter(int iReqCode) {
                MenuFood2Activity.this.hideLoading();
            }

            // Errors are passed on unchanged to CommonResponseCallback; no toast is shown here.
            @Override
            public void onError(Call call, Exception e, int iReqCode) {
                super.onError(call, e, iReqCode);
            }

            @Override
            public void onResponse(Result<MenuId> result, int iReqCode) {
                super.onResponse(result, iReqCode);
                if (result.success()) {
                    String id = result.data.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    // The result is set before onBackPressed so it is in place when the screen is
                    // left.
                    MenuFood2Activity.this.setResult(Activity.RESULT_OK, intent);
                    ToastUtils.showToast("上报成功");
                    MenuFood2Activity.this.onBackPressed();
                } else {
                    ToastUtils.showToast("上报失败");
                }
            }
        });
    }

    /**
     * Joins the texts of the checked category boxes with "#spzf#" separators.
     */
    private void buildCategoryText() {
        String category1 = cbType1.isChecked() ? cbType1.getText().toString().trim() : "";
        String category2 = cbType2.isChecked() ? cbType2.getText().toString().trim() : "";
        String category3 = cbType3.isChecked() ? cbType3.getText().toString().trim() : "";
        String category4 = cbType4.isChecked() ? cbType4.getText().toString().trim() : "";
        String category5 = cbType5.isChecked() ? cbType5.getText().toString().trim() : "";
        String category6 = cbType6.isChecked() ? cbType6.getText().toString().trim() : "";


        // Only the first five need an emptiness flag, since a separator can follow any of them but
        // never the sixth.
        boolean hasC1Empty = TextUtils.isEmpty(category1);
        boolean hasC2Empty = TextUtils.isEmpty(category2);
        boolean hasC3Empty = TextUtils.isEmpty(category3);
        boolean hasC4Empty = TextUtils.isEmpty(category4);
        boolean hasC5Empty = TextUtils.isEmpty(category5);

        // needSepN is true when any category after position N is non-empty, so a separator goes
        // after a non-empty category only if another non-empty one follows it.
        boolean needSep1 = !((TextUtils.isEmpty(category2) && TextUtils.isEmpty(category3) && TextUtils.isEmpty(category4) && TextUtils.isEmpty(category5)) && TextUtils.isEmpty(category6));
        boolean needSep2 = !((TextUtils.isEmpty(category3) && TextUtils.isEmpty(category4) && TextUtils.isEmpty(category5)) && TextUtils.isEmpty(category6));
        boolean needSep3 = !((TextUtils.isEmpty(category4) && TextUtils.isEmpty(category5)) && TextUtils.isEmpty(category6));
        boolean needSep4 = !(TextUtils.isEmpty(category5) && TextUtils.isEmpty(category6));
        boolean needSep5 = TextUtils.isEmpty(category6)==false;


        // Worked example: with boxes 1, 3 and 6 checked and labels A, C and F, needSep1 and
        // needSep3 are true while categories 2, 4 and 5 are empty, giving "A#spzf#C#spzf#F". With
        // only box 6 checked the result is just "F", and with none it is "".
        categoryText = category1 + (hasC1Empty || !needSep1 ? "" : "#spzf#") +
                category2 + (hasC2Empty || !needSep2 ? "" : "#spzf#") +
                category3 + (hasC3Empty || !needSep3 ? "" : "#spzf#") +
                category4 + (hasC4Empty || !needSep4 ? "" : "#spzf#") +
                category5 + (hasC5Empty || !needSep5 ? "" : "#spzf#") +
                category6 ;
    }

    /**
     * Checks fields in screen order and stops at the first problem, showing a toast for it;
     * returns true when input is rejected and false when the form may be sent.
     */
    protected boolean validateInput() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("单位名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etProduceAddress.getText().toString().trim())) {
            ToastUtils.showToast("生产地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtils.showToast("负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("负责人身份证号不能为空");
            return true;
        }
        // Emptiness is tested first, so an empty ID field gets the "cannot be empty" toast rather
        // than the format toast from CommonUtils.isIdCardNumber.
        if (!CommonUtils.isIdCardNumber(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人身份证号");
            return true;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("负责人电话不能为空");
            return true;
        }
        // Submission stops when CommonUtils.containsSpecialChars returns false for the trimmed
        // phone; the contact phone below goes through the same test.
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人电话");
            return true;
        }
        if (TextUtils.isEmpty(etConstant.getText().toString().trim())) {
            ToastUtils.showToast("联系人联系电话不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etFaxPhone.getText().toString().trim())) {
            ToastUtils.showToast("传真电话不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etConstantPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系人电话不能为空");
            return true;
        }
        if (!CommonUtils.containsSpecialChars(etConstantPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人电话");
            return true;
        }
        if (TextUtils.isEmpty(etFoodType.getText().toString().trim())) {
            ToastUtils.showToast("食品种类不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etExeStandard.getText().toString().trim())) {
            ToastUtils.showToast("执行标准不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etIdentification.getText().toString().trim())) {
            ToastUtils.showToast("包装标识不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPlaceArea.getText().toString().trim())) {
            ToastUtils.showToast("场所面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etWareArea.getText().toString().trim())) {
            ToastUtils.showToast("仓库面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPersonAll.getText().toString().trim())) {
            ToastUtils.showToast("从业人员总数不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etMainPerson1.getText().toString().trim())) {
            ToastUtils.showToast("主要从业人员姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etMainPersonId1.getText().toString().trim())) {
            ToastUtils.showToast("主要从业人员身份证号不能为空");
            return true;
        }
        if (!CommonUtils.isIdCardNumber(etMainPersonId1.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的主要从业人员身份证号");
            return true;
        }
        // Reads the radio buttons directly rather than healthCert1State, so the check does not
        // depend on the state strings.
        if (!rbHealthY1.isChecked() && !rbHealthN1.isChecked()) {
            ToastUtils.showToast("请选择是否持有健康证");
            return true;
        }
        // The second person is required as well: name, ID number and health certificate choice go
        // through the same checks as the first.
        if (TextUtils.isEmpty(etMainPerson2.getText().toString().trim())) {
            ToastUtils.showToast("主要从业人员姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etMainPersonId2.getText().toString().trim())) {
            ToastUtils.showToast("主要从业人员身份证号不能为空");
            return true;
        }
        if (!CommonUtils.isIdCardNumber(etMainPersonId2.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的主要从业人员身份证号");
            return true;
        }
        if (!rbHealthY2.isChecked() && !rbHealthN2.isChecked()) {
            ToastUtils.showToast("请选择是否持有健康证");
            return true;
        }
        if (TextUtils.isEmpty(etfacility.getText().toString().trim())) {
            ToastUtils.showToast("设施设备明细不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etMaterials.getText().toString().trim())) {
            ToastUtils.showToast("包装材料明细不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPlace.getText().toString().trim())) {
            ToastUtils.showToast("生产场所卫生安全不能为空");
            return true;
        }
        // Depends on buildCategoryText having run first in onViewClicked; at least one category
        // box must be checked.
        if (TextUtils.isEmpty(categoryText)) {
            ToastUtils.showToast("所附材料不能为空");
            return true;
        }
        return false;
    }

}
