/*
 * Shows an application form made of text fields and five scope check boxes, and sends it to the
 * server either as a new record or as an update to a saved one. initView picks the mode from the
 * "formId" intent extra. Without it, the fields are prefilled from the cached enterprise info.
 * With it, the saved record is fetched and copied into the fields. Tapping commit runs
 * buildScopeText, validateForm, buildSaveParams and submitForm in that order, and scopeText
 * carries the joined scope labels from the first step to the later two. After a successful save
 * the activity returns RESULT_OK with the record id and closes.
 */
package com.zenvirel.ycgov.line.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.line.model.DrugInfo;
import com.zenvirel.ycgov.line.model.MenuId;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * ARouter opens this activity by the path below. The id put in the result intent only reaches a
 * caller that started it for a result.
 */
@Route(path = "/line/menu_drug")
public class MenuDrugActivity extends BaseActivity {

    /**
     * The text fields below map one to one onto the request keys in buildSaveParams and the
     * response fields read in loadDrugInfo. The four groups ending in Name, Xl, Cyzg and Zgzh
     * repeat the same four entries, so adding an entry to one group means editing all three
     * methods.
     */
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etJydz)
    EditText etJydz;
    @BindView(R.id.etCkdz)
    EditText etCkdz;
    @BindView(R.id.etYymj)
    EditText etYymj;
    @BindView(R.id.etCcmj)
    EditText etCcmj;
    /**
     * The visible, trimmed labels of these five boxes are the values saved in jyfw and matched on
     * load, so editing a label in the layout changes what is sent and which saved records tick the
     * box.
     */
    @BindView(R.id.cbJyfwFirst)
    CheckBox cbJyfwFirst;
    @BindView(R.id.cbJyfwSecond)
    CheckBox cbJyfwSecond;
    @BindView(R.id.cbJyfwThird)
    CheckBox cbJyfwThird;
    @BindView(R.id.cbJyfwFourth)
    CheckBox cbJyfwFourth;
    @BindView(R.id.cbJyfwFifth)
    CheckBox cbJyfwFifth;
    @BindView(R.id.etFddbrName)
    EditText etFddbrName;
    @BindView(R.id.etFddbrXl)
    EditText etFddbrXl;
    @BindView(R.id.etFddbrCyzg)
    EditText etFddbrCyzg;
    @BindView(R.id.etFddbrZgzh)
    EditText etFddbrZgzh;
    @BindView(R.id.etQyfzrName)
    EditText etQyfzrName;
    @BindView(R.id.etQyfzrXl)
    EditText etQyfzrXl;
    @BindView(R.id.etQyfzrCyzg)
    EditText etQyfzrCyzg;
    @BindView(R.id.etQyfzrZgzh)
    EditText etQyfzrZgzh;
    @BindView(R.id.etZlfzrName)
    EditText etZlfzrName;
    @BindView(R.id.etZlfzrXl)
    EditText etZlfzrXl;
    @BindView(R.id.etZlfzrCyzg)
    EditText etZlfzrCyzg;
    @BindView(R.id.etZlfzrZgzh)
    EditText etZlfzrZgzh;
    @BindView(R.id.etYsName)
    EditText etYsName;
    @BindView(R.id.etYsXl)
    EditText etYsXl;
    @BindView(R.id.etYsCyzg)
    EditText etYsCyzg;
    @BindView(R.id.etYsZgzh)
    EditText etYsZgzh;
    @BindView(R.id.etJbr)
    EditText etJbr;
    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * A null or empty value means a new record: the save uses "add" and sends no id. Any other
     * value means an update of that record.
     */
    private String formId;
    /**
     * Written only by buildScopeText. onCommit must call that method before validateForm and
     * buildSaveParams, or they read the labels from the previous tap, or "" on the first tap.
     */
    private String scopeText = "";
    private List<String> selectedScopes = new ArrayList<>();
    /**
     * Selecting this box ticks all five scope boxes, but only on the way to checked. Unchecking it
     * leaves the five boxes as they are, and unticking one of them does not clear it.
     */
    @BindView(R.id.cbJyfwAll)
    CheckBox cbJyfwAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_drug;
    }

    @Override
    protected void initView() {
        setupToolbar("药品经营许可申请表", true);
        cbJyfwAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbJyfwFirst.setChecked(true);
                cbJyfwSecond.setChecked(true);
                cbJyfwThird.setChecked(true);
                cbJyfwFourth.setChecked(true);
                cbJyfwFifth.setChecked(true);
            }
        });

        // TextUtils.isEmpty also returns true for null, so a missing extra and an empty string
        // both lead to the prefill path.
        formId = getIntent().getStringExtra("formId");
        if (formId == null || TextUtils.isEmpty(formId)) {
            fillFromEntInfo();
        } else {
            loadDrugInfo();
        }
    }

    /**
     * Reads the current cached value once and does not observe it. If nothing is cached yet, the
     * form stays blank. The same receiver value fills both the Fddbr name and the Qyfzr name.
     */
    private void fillFromEntInfo() {
        EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
        if (entInfo == null) {
            return;
        }

        etCompanyName.setText(entInfo.entName);
        etIdCard.setText(entInfo.uniqueCode);
        etFddbrName.setText(entInfo.receiver);
        etQyfzrName.setText(entInfo.receiver);
    }

    /**
     * Fetches the saved record by formId and copies every field into the form. The fields stay
     * empty until the asynchronous response arrives, and the loading view covers the whole
     * request.
     */
    private void loadDrugInfo() {
        OkHttpUtils.post()
                .setUrl("https://service.example/portal-web/app/findypById")
                .addParam("token", CommonUtils.getToken())
                .addParam("id", formId)
                .build()
                .execute(new CommonResponseCallback<Result<DrugInfo>>() {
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
                    public void onResponse(Result<DrugInfo> response, int id) {
                        super.onResponse(response, id);
                        // On a failed result or missing data, only a toast is shown. The fields
                        // keep whatever initView left in them, which is empty in this mode.
                        if (!response.success() || response.data == null) {
                            ToastUtils.showToast("获取信息失败");
                            return;
                        }

                        // Every value is passed through CommonUtils.defaultIfEmpty with a null
                        // default before setText.
                        etCompanyName.setText(CommonUtils.defaultIfEmpty(response.data.companyName, null));
                        etIdCard.setText(CommonUtils.defaultIfEmpty(response.data.idCard, null));
                        etJydz.setText(CommonUtils.defaultIfEmpty(response.data.jydz, null));
                        etCkdz.setText(CommonUtils.defaultIfEmpty(response.data.ckdz, null));
                        etYymj.setText(CommonUtils.defaultIfEmpty(response.data.yymj, null));
                        etCcmj.setText(CommonUtils.defaultIfEmpty(response.data.ccmj, null));
                        etJbr.setText(CommonUtils.defaultIfEmpty(response.data.jbr, null));
                        etPhone.setText(CommonUtils.defaultIfEmpty(response.data.phone, null));

                        etFddbrName.setText(CommonUtils.defaultIfEmpty(response.data.fddbrxm, null));
                        etFddbrXl.setText(CommonUtils.defaultIfEmpty(response.data.fddbrxl, null));
                        etFddbrCyzg.setText(CommonUtils.defaultIfEmpty(response.data.fddbrcyzg, null));
                        etFddbrZgzh.setText(CommonUtils.defaultIfEmpty(response.data.fddbrzgzh, null));

                        etQyfzrName.setText(CommonUtils.defaultIfEmpty(response.data.qyfzrxm, null));
                        etQyfzrXl.setText(CommonUtils.defaultIfEmpty(response.data.qyfzrxl, null));
                        etQyfzrCyzg.setText(CommonUtils.defaultIfEmpty(response.data.qyfzrcyzg, null));
                        etQyfzrZgzh.setText(CommonUtils.defaultIfEmpty(response.data.qyfzrzgzh, null));

                        etZlfzrName.setText(CommonUtils.defaultIfEmpty(response.data.zlfzrxm, null));
                        etZlfzrXl.setText(CommonUtils.defaultIfEmpty(response.data.zlfzrxl, null));
                        etZlfzrCyzg.setText(CommonUtils.defaultIfEmpty(response.data.zlfzrcyzg, null));
                        etZlfzrZgzh.setText(CommonUtils.defaultIfEmpty(response.data.zlfzrzgzh, null));

                        etYsName.setText(CommonUtils.defaultIfEmpty(response.data.ysxm, null));
                        etYsXl.setText(CommonUtils.defaultIfEmpty(response.data.ysxl, null));
                        etYsCyzg.setText(CommonUtils.defaultIfEmpty(response.data.yscyzg, null));
                        etYsZgzh.setText(CommonUtils.defaultIfEmpty(response.data.yszgzh, null));

                        // Each box is ticked when the stored jyfw contains its trimmed label as a
                        // substring, so the "#yp#" separators written by buildScopeText play no
                        // part in matching. For example, "A#yp#C" ticks the boxes labelled A and C
                        // and clears the others.
                        String jyfw = response.data.jyfw;
                        cbJyfwFirst.setChecked(jyfw.contains(cbJyfwFirst.getText().toString().trim()));
                        cbJyfwSecond.setChecked(jyfw.contains(cbJyfwSecond.getText().toString().trim()));
                        cbJyfwThird.setChecked(jyfw.contains(cbJyfwThird.getText().toString().trim()));
                        cbJyfwFourth.setChecked(jyfw.contains(cbJyfwFourth.getText().toString().trim()));
                        cbJyfwFifth.setChecked(jyfw.contains(cbJyfwFifth.getText().toString().trim()));
                    }
                });
    }

    /**
     * validateForm returns true when a check fails, so the early return stops submission after its
     * toast.
     */
    @OnClick(R.id.btn_commit)
    void onCommit() {
        buildScopeText();
        if (validateForm()) {
            return;
        }

        PostStringBuilder requestBuilder = buildSaveParams();
        submitForm(requestBuilder);
    }

    // Joins the texts of the checked scope boxes, separated by "#yp#"
    private void buildScopeText() {
        // An unchecked box contributes "". A separator follows a non-empty part only if some later
        // part is non-empty. Trace with the first, third and fifth boxes checked, labelled A, C
        // and E: s1="A" and s2Need is true, so "#yp#" is appended. s2 is empty, so nothing is
        // added. s3="C" and s4Need is true through s5, so "#yp#" is appended. s4 is empty. The
        // result is "A#yp#C#yp#E".
        String s1 = cbJyfwFirst.isChecked() ? cbJyfwFirst.getText().toString().trim() : "";
        String s2 = cbJyfwSecond.isChecked() ? cbJyfwSecond.getText().toString().trim() : "";
        String s3 = cbJyfwThird.isChecked() ? cbJyfwThird.getText().toString().trim() : "";
        String s4 = cbJyfwFourth.isChecked() ? cbJyfwFourth.getText().toString().trim() : "";
        String s5 = cbJyfwFifth.isChecked() ? cbJyfwFifth.getText().toString().trim() : "";
        boolean s1Empty = TextUtils.isEmpty(s1);
        boolean s2Empty = TextUtils.isEmpty(s2);
        boolean s3Empty = TextUtils.isEmpty(s3);
        boolean s4Empty = TextUtils.isEmpty(s4);
        // Each sNeed flag is true when its own part or any later part is non-empty, which is what
        // stops a trailing separator. With only the second box checked, s3Need is false and the
        // result is just its label. With no box checked, the result is "", which validateForm
        // rejects.
        boolean s2Need = !(TextUtils.isEmpty(s2) && TextUtils.isEmpty(s3) && TextUtils.isEmpty(s4) && TextUtils.isEmpty(s5));
        boolean s3Need = !(TextUtils.isEmpty(s3) && TextUtils.isEmpty(s4) && TextUtils.isEmpty(s5));
        boolean s4Need = !(TextUtils.isEmpty(s4) && TextUtils.isEmpty(s5));
        boolean s5Need = !TextUtils.isEmpty(s5);
        scopeText = s1 + (s1Empty || !s2Need ? "" : "#yp#") + s2 + (s2Empty || !s3Need ? "" : "#yp#")
                + s3 + (s3Empty || !s4Need ? "" : "#yp#") + s4 + (s4Empty || !s5Need ? "" : "#yp#") + s5;
    }

    /**
     * Collects all trimmed field values into a map that is sent as a JSON body. loadDrugInfo sends
     * its token and id as plain parameters instead. The key names must match the fields that
     * loadDrugInfo reads back.
     */
    protected PostStringBuilder buildSaveParams() {
        Map<String, Object> param = new HashMap<>();
        // TextUtils.isEmpty treats null as empty, so a new form with no formId always saves as
        // "add".
        String operate = TextUtils.isEmpty(formId) ? "add" : "update";
        param.put("token", CommonUtils.getToken());
        param.put("operationType", operate);
        param.put("formType", "1");

        param.put("companyName", etCompanyName.getText().toString().trim());
        param.put("idCard", etIdCard.getText().toString().trim());
        param.put("jydz", etJydz.getText().toString().trim());
        param.put("ckdz", etCkdz.getText().toString().trim());
        param.put("yymj", etYymj.getText().toString().trim());
        param.put("ccmj", etCcmj.getText().toString().trim());
        param.put("jyfw", scopeText);
        param.put("fddbrxm", etFddbrName.getText().toString().trim());
        param.put("fddbrxl", etFddbrXl.getText().toString().trim());
        param.put("fddbrcyzg", etFddbrCyzg.getText().toString().trim());
        param.put("fddbrzgzh", etFddbrZgzh.getText().toString().trim());
        param.put("qyfzrxm", etQyfzrName.getText().toString().trim());
        param.put("qyfzrxl", etQyfzrXl.getText().toString().trim());
        param.put("qyfzrcyzg", etQyfzrCyzg.getText().toString().trim());
        param.put("qyfzrzgzh", etQyfzrZgzh.getText().toString().trim());
        param.put("zlfzrxm", etZlfzrName.getText().toString().trim());
        param.put("zlfzrxl", etZlfzrXl.getText().toString().trim());
        param.put("zlfzrcyzg", etZlfzrCyzg.getText().toString().trim());
        param.put("zlfzrzgzh", etZlfzrZgzh.getText().toString().trim());
        param.put("ysxm", etYsName.getText().toString().trim());
        param.put("ysxl", etYsXl.getText().toString().trim());
        param.put("yscyzg", etYsCyzg.getText().toString().trim());
        param.put("yszgzh", etYsZgzh.getText().toString().trim());
        param.put("jbr", etJbr.getText().toString().trim());
        param.put("phone", etPhone.getText().toString().trim());
        // The id is sent only for "update". For "add" it is omitted, and the server-assigned id
        // comes back in the MenuId response.
        if (!TextUtils.isEmpty(formId)) {
            param.put("id", formId);
        }

        return OkHttpUtils.postString()
                .setUrl("https://service.example/portal-web/app/doSaveYP")
                .setJsonParams(param);
    }

    /**
     * Executes the prepared request. The loading view is shown in onBefore and hidden in onAfter,
     * so it is hidden after both success and error.
     */
    protected void submitForm(@NonNull PostStringBuilder requestBuilder) {
        requestBuilder.build().execute(new CommonResponseCallback<Result<MenuId>>() {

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
                // On success, the id from the response is put under "id" in the result intent
                // before onBackPressed closes the activity, so the caller receives it with
                // RESULT_OK. On failure the activity stays open with the input intact.
                if (response.success()) {
                    String formId = response.data.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", formId);
                    setResult(RESULT_OK, intent);
                    ToastUtils.showToast("上报成功");
                    onBackPressed();
                } else {
                    ToastUtils.showToast("上报失败");
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast for that
     * field. It returns true on failure and false when everything passes. The scope check relies
     * on scopeText having just been rebuilt.
     */
    protected boolean validateForm() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtils.showToast("企业名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("信用代码不能为空");
            return true;
        }
        // The credit code is checked for format only after the empty check, so an empty code gets
        // the empty-field message rather than the format message.
        if (!CommonUtils.isValidCreditCode(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的统一社会信用代码");
            return true;
        }
        if (TextUtils.isEmpty(etJydz.getText().toString().trim())) {
            ToastUtils.showToast("经营地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etCkdz.getText().toString().trim())) {
            ToastUtils.showToast("仓库地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etYymj.getText().toString().trim())) {
            ToastUtils.showToast("营业面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etCcmj.getText().toString().trim())) {
            ToastUtils.showToast("仓储面积不能为空");
            return true;
        }
        if (TextUtils.isEmpty(scopeText)) {
            ToastUtils.showToast("经营范围不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etJbr.getText().toString().trim())) {
            ToastUtils.showToast("经办人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系电话不能为空");
            return true;
        }
        // Submission stops unless CommonUtils.containsSpecialChars returns true for the trimmed
        // phone. Only the presence of the other fields is checked, not their format.
        if (!CommonUtils.containsSpecialChars(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的电话号码");
            return true;
        }
        if (TextUtils.isEmpty(etFddbrName.getText().toString().trim())) {
            ToastUtils.showToast("法人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etFddbrXl.getText().toString().trim())) {
            ToastUtils.showToast("法人学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etFddbrCyzg.getText().toString().trim())) {
            ToastUtils.showToast("法人证书不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etFddbrZgzh.getText().toString().trim())) {
            ToastUtils.showToast("法人资格证号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQyfzrName.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQyfzrXl.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQyfzrCyzg.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人证书不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etQyfzrZgzh.getText().toString().trim())) {
            ToastUtils.showToast("企业负责人资格证号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etZlfzrName.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etZlfzrXl.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etZlfzrCyzg.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人证书不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etZlfzrZgzh.getText().toString().trim())) {
            ToastUtils.showToast("质量负责人资格证号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etYsName.getText().toString().trim())) {
            ToastUtils.showToast("药师姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etYsXl.getText().toString().trim())) {
            ToastUtils.showToast("药师学历不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etYsCyzg.getText().toString().trim())) {
            ToastUtils.showToast("药师证书不能为空");
            return true;
        }
        if (TextUtils.isEmpty(etYsZgzh.getText().toString().trim())) {
            ToastUtils.showToast("药师资格证号不能为空");
            return true;
        }

        // Reached only when every check passed, so onCommit goes on to build and submit the
        // request.
        return false;
    }
}
