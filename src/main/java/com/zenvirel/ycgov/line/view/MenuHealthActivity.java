/*
 * Drives one form for four kinds of public-place health permit applications: new, change, renewal
 * and cancellation. initData maps the "formType" intent extra to a FORM_TYPE constant and reveals
 * the views and checkbox labels for that kind. It then either pre-fills the form from the cached
 * enterprise info or, when a "formId" extra is given, loads a saved form from the server. On
 * commit, the ticked checkboxes are joined into the shared attachments and changeContent fields,
 * the inputs are validated, and a JSON request keyed by form type is posted. A successful save
 * returns the server's id to the caller as the activity result and closes the screen.
 */
package com.zenvirel.ycgov.line.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostStringBuilder;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.line.model.HealthInfo;
import com.zenvirel.ycgov.line.model.MenuId;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 公共场所卫生许可申请
 * 这个界面一共包括四个事项的验证
 * 卫生许可证新办 、 卫生许可证变更、卫生许可证延续 、卫生许可证注销
 */
public class MenuHealthActivity extends BaseActivity {

    @BindView(R.id.rlXkzh)
    RelativeLayout rlXkzh;
    @BindView(R.id.tvXkzh)
    TextView tvXkzh;
    @BindView(R.id.tvWsxkz)
    TextView tvWsxkz;
    @BindView(R.id.etXkzh)
    EditText etXkzh;
    @BindView(R.id.tvZxnr)
    TextView tvZxnr;
    @BindView(R.id.rgZxnr)
    RadioGroup rgZxnr;
    @BindView(R.id.rbWsxkz)
    RadioButton rbWsxkz;
    @BindView(R.id.rbJyxm)
    RadioButton rbJyxm;
    @BindView(R.id.tvSqzxnr)
    TextView tvSqzxnr;
    @BindView(R.id.etSqzxnr)
    EditText etSqzxnr;
    @BindView(R.id.rlZxnr)
    RelativeLayout rlZxnr;
    @BindView(R.id.tvBgnr)
    TextView tvBgnr;
    @BindView(R.id.cbDwmc)
    CheckBox cbDwmc;
    @BindView(R.id.cbFddb)
    CheckBox cbFddb;
    @BindView(R.id.cbDzmc)
    CheckBox cbDzmc;
    @BindView(R.id.llBgnr)
    LinearLayout llBgnr;
    @BindView(R.id.tvBgqContent)
    TextView tvBgqContent;
    @BindView(R.id.etBgqContent)
    EditText etBgqContent;
    @BindView(R.id.rlBgqContent)
    RelativeLayout rlBgqContent;
    @BindView(R.id.tvBghContent)
    TextView tvBghContent;
    @BindView(R.id.etBghContent)
    EditText etBghContent;
    @BindView(R.id.rlBghContent)
    RelativeLayout rlBghContent;
    @BindView(R.id.cbFirst)
    CheckBox cbFirst;
    @BindView(R.id.cbSecond)
    CheckBox cbSecond;
    @BindView(R.id.cbThird)
    CheckBox cbThird;
    @BindView(R.id.cbFourth)
    CheckBox cbFourth;
    @BindView(R.id.cbFifth)
    CheckBox cbFifth;
    @BindView(R.id.cbSixth)
    CheckBox cbSixth;
    @BindView(R.id.cbSeventh)
    CheckBox cbSeventh;
    @BindView(R.id.cbEighth)
    CheckBox cbEighth;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etJydz)
    EditText etJydz;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etJymj)
    EditText etJymj;
    @BindView(R.id.etJyxm)
    EditText etJyxm;
    @BindView(R.id.etFzrName)
    EditText etFzrName;
    @BindView(R.id.etFzrPhone)
    EditText etFzrPhone;
    @BindView(R.id.etFzrID)
    EditText etFzrID;
    @BindView(R.id.etLxrName)
    EditText etLxrName;
    @BindView(R.id.etLxrPhone)
    EditText etLxrPhone;
    @BindView(R.id.etLxrID)
    EditText etLxrID;

    /**
     * Ticked change-item labels joined by "#ws#". buildChangeContent rebuilds it on each commit,
     * and it is sent only for the change form, as "bgnr".
     */
    private String changeContent;

    /**
     * Id of a saved form, taken from the "formId" intent extra. Null or empty means a fresh form,
     * which saves as "add" instead of "update" and leaves out the "id" parameter.
     */
    private String formId;

    /**
     * 1:新办
     * 2:变更
     * 3:延续
     * 4:注销
     */
    private int formType;
    /**
     * These values are also sent as the "formType" request parameter. formType stays 0 when the
     * extra matches none of the four codes.
     */
    public static final int FORM_TYPE_NEW = 1;
    public static final int FORM_TYPE_CHANGE = 2;
    public static final int FORM_TYPE_RENEW = 3;
    public static final int FORM_TYPE_CANCEL = 4;

    /**
     * Ticked material labels joined by "#ws#". buildAttachments rebuilds it on each commit, and it
     * is sent under the sfcl key of the current form type; it stays null until the first commit.
     */
    private String attachments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_health;
    }

    @Override
    protected void initData() {
        setupToolbar("公共场所卫生许可申请表", true);
        // The extra carries a string code that is mapped below: "13" new, "14" change, "16" renew,
        // "15" cancel.
        String type = getIntent().getStringExtra("formType");
        boolean isNew = (TextUtils.equals("13", type));
        boolean isChange = (TextUtils.equals("14", type));
        boolean isRenew = (TextUtils.equals("16", type));
        boolean isCancel = (TextUtils.equals("15", type));
        // Any other code, or a missing extra, yields 0. Then no layout method runs, and since
        // buildAttachments has no case for 0, attachments stays null and validation stops at the
        // materials check.
        formType = isNew ? FORM_TYPE_NEW : isChange ? FORM_TYPE_CHANGE : isRenew ? FORM_TYPE_RENEW : isCancel ? FORM_TYPE_CANCEL : 0;
        // The layout must be set up before saved data is loaded, because loadFormData restores
        // checkbox ticks by matching the labels these layout methods assign.
        setupFormLayout();
        formId = getIntent().getStringExtra("formId");
        // A non-null but empty id is treated like a missing one, so the form is pre-filled from
        // the enterprise info instead of fetched.
        if (null == formId || TextUtils.isEmpty(formId)) {
            fillFromEntInfo();
        } else {
            loadFormData();
        }
    }

    /**
     * 根据表单类型显示对应布局
     */
    private void setupFormLayout() {
        // Each layout method only makes views visible and sets labels and never hides any, so
        // views it does not name keep the visibility the layout file gives them.
        switch (formType) {
            case FORM_TYPE_NEW:
                showNewLayout();
                break;
            case FORM_TYPE_CHANGE:
                showChangeLayout();
                break;
            case FORM_TYPE_RENEW:
                showRenewLayout();
                break;
            case FORM_TYPE_CANCEL:
                showCancelLayout();
                break;
            default:
                break;
        }
    }

    /**
     * 卫生许可证注销申请
     */
    private void showCancelLayout() {
        // Shows the cancel-content section with its radio group, and relabels the three material
        // boxes for cancellation.
        tvWsxkz.setText("卫生许可证注销");
        tvZxnr.setVisibility(View.VISIBLE);
        rgZxnr.setVisibility(View.VISIBLE);
        rlZxnr.setVisibility(View.VISIBLE);
        cbFirst.setVisibility(View.VISIBLE);
        cbSecond.setVisibility(View.VISIBLE);
        cbThird.setVisibility(View.VISIBLE);
        cbFirst.setText("《公共场所卫生许可证》原件");
        cbSecond.setText("法定代表人或负责人身份证明复印件");
        cbThird.setText("委托办理的，提供授权委托书及受委托人身份证明");
        // Only the cancel form wires these listeners. They swap the input hint so that the text in
        // etSqzxnr matches the radio choice that buildSaveRequest sends as "type".
        rbWsxkz.setOnCheckedChangeListener(this::onWsxkzChecked);
        rbJyxm.setOnCheckedChangeListener(this::onJyxmChecked);
    }

    /**
     * Acts only when the button becomes checked; when it is unchecked, the other button's listener
     * sets the hint instead.
     */
    private void onWsxkzChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etSqzxnr.setHint("请输入卫生许可证号");
        }
    }

    /**
     * Mirror of onWsxkzChecked for the business-item choice; the two listeners together keep
     * exactly one hint in place.
     */
    private void onJyxmChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etSqzxnr.setHint("请输入经营项目");
        }
    }

    /**
     * 卫生许可证变更申请
     */
    private void showChangeLayout() {
        // Shows the permit number field, the change-item section and the before and after fields,
        // plus three material boxes. The second label states that the applicant need not submit
        // those items.
        tvWsxkz.setText("卫生许可证变更");
        rlXkzh.setVisibility(View.VISIBLE);
        tvBgnr.setVisibility(View.VISIBLE);
        llBgnr.setVisibility(View.VISIBLE);
        rlBgqContent.setVisibility(View.VISIBLE);
        rlBghContent.setVisibility(View.VISIBLE);
        cbFirst.setVisibility(View.VISIBLE);
        cbSecond.setVisibility(View.VISIBLE);
        cbThird.setVisibility(View.VISIBLE);
        cbFirst.setText("《公共场所卫生许可证》原件");
        cbSecond.setText("变更后的营业执照正副本原件及复印件、法定代表人或者负责人身份证明复印件和变更情况说明(申请人无需提交，审批部门自行核验）");
        cbThird.setText("委托办理的，提供授权委托书及受委托人身份证明");
    }

    /**
     * 卫生许可证延续申请
     */
    private void showRenewLayout() {
        // Shows the permit number field and four material boxes, so renewal attachments join four
        // labels.
        tvWsxkz.setText("卫生许可证延续");
        rlXkzh.setVisibility(View.VISIBLE);
        cbFirst.setVisibility(View.VISIBLE);
        cbFirst.setText("《公共场所卫生许可证》原件");
        cbSecond.setVisibility(View.VISIBLE);
        cbSecond.setText("营业执照正副本原件及复印件(申请人无需提交，审批部门自行核验）");
        cbThird.setVisibility(View.VISIBLE);
        cbThird.setText("由取得计量认证的检测机构出具的1年内的公共场所卫生检测或评价报告；使用集中空调通风系统的,还应当提供1年内的集中空调通风系统卫生检测报告");
        cbFourth.setVisibility(View.VISIBLE);
        cbFourth.setText("委托办理的，提供授权委托书及受委托人身份证明");
    }

    /**
     * 卫生许可证新办申请
     */
    private void showNewLayout() {
        // The new form keeps the eight material labels from the layout file and only makes all
        // eight boxes visible.
        tvWsxkz.setText("卫生许可证新办");
        cbFirst.setVisibility(View.VISIBLE);
        cbSecond.setVisibility(View.VISIBLE);
        cbThird.setVisibility(View.VISIBLE);
        cbFourth.setVisibility(View.VISIBLE);
        cbFifth.setVisibility(View.VISIBLE);
        cbSixth.setVisibility(View.VISIBLE);
        cbSeventh.setVisibility(View.VISIBLE);
        cbEighth.setVisibility(View.VISIBLE);
    }

    /**
     * 获取新办表单中可用的企业信息
     */
    private void fillFromEntInfo() {
        // Reads the current value of the shared enterprise LiveData. With nothing cached, the form
        // is left empty for the user to fill in.
        EntInfo entInfo = EntInfoLiveData.getInstance().getValue();
        if (null == entInfo) {
            return;
        }
        etCompanyName.setText(entInfo.entName);
        etJydz.setText(entInfo.address);
        etIdCard.setText(entInfo.uniqueCode);
        // The enterprise receiver and phone fill both the responsible-person fields and the
        // contact fields. Identity numbers, area and business items are left for the user.
        etFzrName.setText(entInfo.receiver);
        etFzrPhone.setText(entInfo.phone);
        etLxrName.setText(entInfo.receiver);
        etLxrPhone.setText(entInfo.phone);
    }

    /**
     * 请求表单数据
     */
    private void loadFormData() {
        // Fetches the saved form by id with the session token. On success the fields and
        // checkboxes are filled from the reply; otherwise a failure toast is shown.
        OkHttpUtils.get()
                   .setUrl("https://service.example/citizens-hall/app/findwsById")
                   .addParam("token", CommonUtils.getToken())
                   .addParam("id", formId)
                   .build()
                   .execute(new CommonResponseCallback<Result<HealthInfo>>() {

                       // Shows the loading indicator before the request; onAfter hides it once the
                       // call finishes.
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
                       public void onResponse(Result<HealthInfo> response, int id) {
                           super.onResponse(response, id);
                           // A reply counts only when it reports success and also carries data. A
                           // successful reply with null data is handled like a failure.
                           if (response.success() && null != response.data) {
                               etCompanyName.setText(CommonUtils.defaultIfEmpty(response.data.companyName, null));
                               etJydz.setText(CommonUtils.defaultIfEmpty(response.data.jydz, null));
                               etIdCard.setText(CommonUtils.defaultIfEmpty(response.data.idCard, null));
                               etJymj.setText(CommonUtils.defaultIfEmpty(response.data.jymj, null));
                               etJyxm.setText(CommonUtils.defaultIfEmpty(response.data.jyxm, null));
                               etFzrName.setText(CommonUtils.defaultIfEmpty(response.data.fddbr, null));
                               etFzrPhone.setText(CommonUtils.defaultIfEmpty(response.data.fddbrphone, null));
                               etFzrID.setText(CommonUtils.defaultIfEmpty(response.data.fddbrIdCard, null));
                               etLxrName.setText(CommonUtils.defaultIfEmpty(response.data.lxr, null));
                               etLxrPhone.setText(CommonUtils.defaultIfEmpty(response.data.lxrdh, null));
                               etLxrID.setText(CommonUtils.defaultIfEmpty(response.data.lxrsfzh, null));
                               etXkzh.setText(CommonUtils.defaultIfEmpty(response.data.xkzh, null));
                               // Materials are stored as joined label text, so each box is ticked
                               // when its current label occurs in the stored string; for example,
                               // a stored "A#ws#C" ticks the boxes labelled A and C. Each
                               // non-empty sfcl field below resets the boxes it covers, so a later
                               // non-empty field overrides ticks set by an earlier one.
                               if (null != response.data.sfcl1 && !TextUtils.isEmpty(response.data.sfcl1)) {
                                   String sfcl = response.data.sfcl1;
                                   cbFirst.setChecked(sfcl.contains(cbFirst.getText().toString().trim()));
                                   cbSecond.setChecked(sfcl.contains(cbSecond.getText().toString().trim()));
                                   cbThird.setChecked(sfcl.contains(cbThird.getText().toString().trim()));
                                   cbFourth.setChecked(sfcl.contains(cbFourth.getText().toString().trim()));
                                   cbFifth.setChecked(sfcl.contains(cbFifth.getText().toString().trim()));
                                   cbSixth.setChecked(sfcl.contains(cbSixth.getText().toString().trim()));
                                   cbSeventh.setChecked(sfcl.contains(cbSeventh.getText().toString().trim()));
                                   cbEighth.setChecked(sfcl.contains(cbEighth.getText().toString().trim()));
                               }
                               // sfcl2 holds change materials and covers the three boxes shown on
                               // the change form.
                               if (null != response.data.sfcl2 && !TextUtils.isEmpty(response.data.sfcl2)) {
                                   String sfcl = response.data.sfcl2;
                                   cbFirst.setChecked(sfcl.contains(cbFirst.getText().toString().trim()));
                                   cbSecond.setChecked(sfcl.contains(cbSecond.getText().toString().trim()));
                                   cbThird.setChecked(sfcl.contains(cbThird.getText().toString().trim()));
                               }
                               // sfcl3 and sfcl4 each cover the first four boxes.
                               if (null != response.data.sfcl3 && !TextUtils.isEmpty(response.data.sfcl3)) {
                                   String sfcl = response.data.sfcl3;
                                   cbFirst.setChecked(sfcl.contains(cbFirst.getText().toString().trim()));
                                   cbSecond.setChecked(sfcl.contains(cbSecond.getText().toString().trim()));
                                   cbThird.setChecked(sfcl.contains(cbThird.getText().toString().trim()));
                                   cbFourth.setChecked(sfcl.contains(cbFourth.getText().toString().trim()));
                               }
                               if (null != response.data.sfcl4 && !TextUtils.isEmpty(response.data.sfcl4)) {
                                   String sfcl = response.data.sfcl4;
                                   cbFirst.setChecked(sfcl.contains(cbFirst.getText().toString().trim()));
                                   cbSecond.setChecked(sfcl.contains(cbSecond.getText().toString().trim()));
                                   cbThird.setChecked(sfcl.contains(cbThird.getText().toString().trim()));
                                   cbFourth.setChecked(sfcl.contains(cbFourth.getText().toString().trim()));
                               }
                           } else {
                               ToastUtils.showToast("获取信息失败");
                           }
                       }
                   });
    }

    @OnClick(R.id.btn_commit)
    void onCommit() {
        // Both joined strings must be built before validateInput, which checks attachments, and
        // before buildSaveRequest, which sends both.
        buildAttachments(formType);
        buildChangeContent();
        // validateInput returns true on failure and has already shown a toast, so the commit just
        // stops here.
        if (validateInput()) {
            return;
        }
        PostStringBuilder requestBuilder = buildSaveRequest(formType);
        submitRequest(requestBuilder);
    }

    /**
     * 构建变更内容字段
     */
    private void buildChangeContent() {
        // Empty strings stand for unticked boxes, so the join below skips them.
        String first = "";
        String second = "";
        String third = "";
        if (cbDwmc.isChecked()) {
            first = cbDwmc.getText().toString().trim();
        }
        if (cbFddb.isChecked()) {
            second = cbFddb.getText().toString().trim();
        }
        if (cbDzmc.isChecked()) {
            third = cbDzmc.getText().toString().trim();
        }
        boolean empty1 = TextUtils.isEmpty(first);
        boolean filledAfter1 = (!TextUtils.isEmpty(second) || !TextUtils.isEmpty(third));
        boolean empty2 = TextUtils.isEmpty(second);
        boolean filledAfter2 = !TextUtils.isEmpty(third);
        // The "#ws#" separator goes between two non-empty parts only. For example, with only the
        // first and third boxes ticked the result is "A#ws#C", and with none ticked it is an empty
        // string. The emptyN flags are true when part N is empty.
        changeContent = first + ((!empty1 && filledAfter1) ? "#ws#" : "") + second + ((!empty2 && filledAfter2) ? "#ws#" : "") + third;
    }

    /**
     * 根据选择的内容构建附件提交数据
     */
    private void buildAttachments(int formType) {
        // Each unticked box contributes an empty string and each ticked one its trimmed label.
        // loadFormData later matches that label with contains to restore the tick.
        String first = "";
        String second = "";
        String third = "";
        String fourth = "";
        String fifth = "";
        String sixth = "";
        String seventh = "";
        String eighth = "";
        if (cbFirst.isChecked()) {
            first = cbFirst.getText().toString().trim();
        }
        if (cbSecond.isChecked()) {
            second = cbSecond.getText().toString().trim();
        }
        if (cbThird.isChecked()) {
            third = cbThird.getText().toString().trim();
        }
        if (cbFourth.isChecked()) {
            fourth = cbFourth.getText().toString().trim();
        }
        if (cbFifth.isChecked()) {
            fifth = cbFifth.getText().toString().trim();
        }
        if (cbSixth.isChecked()) {
            sixth = cbSixth.getText().toString().trim();
        }
        if (cbSeventh.isChecked()) {
            seventh = cbSeventh.getText().toString().trim();
        }
        if (cbEighth.isChecked()) {
            eighth = cbEighth.getText().toString().trim();
        }
        // emptyN is true when part N is empty, and filledAfterN is true when any later part is
        // non-empty; a separator follows part N only when part N has text and some later part does
        // too. Example: on the new form with only the second and fifth boxes ticked, labelled B
        // and E, part 1 adds nothing. Part 2 adds B and a separator, since the fifth is filled,
        // parts 3 and 4 add nothing, and part 5 adds E with nothing after, giving "B#ws#E".
        boolean empty1 = TextUtils.isEmpty(first);
        boolean filledAfter1 = (!TextUtils.isEmpty(second) || !TextUtils.isEmpty(third) || !TextUtils.isEmpty(fourth) || !TextUtils.isEmpty(fifth) || !TextUtils.isEmpty(sixth) || !TextUtils.isEmpty(
                seventh) || !TextUtils.isEmpty(eighth));
        boolean empty2 = TextUtils.isEmpty(second);
        boolean filledAfter2 = (!TextUtils.isEmpty(third) || !TextUtils.isEmpty(fourth) || !TextUtils.isEmpty(fifth) || !TextUtils.isEmpty(sixth) || !TextUtils.isEmpty(seventh) || !TextUtils.isEmpty(eighth));
        boolean empty3 = TextUtils.isEmpty(third);
        boolean filledAfter3 = (!TextUtils.isEmpty(fourth) || !TextUtils.isEmpty(fifth) || !TextUtils.isEmpty(sixth) || !TextUtils.isEmpty(seventh) || !TextUtils.isEmpty(eighth));
        boolean empty4 = TextUtils.isEmpty(fourth);
        boolean filledAfter4 = (!TextUtils.isEmpty(fifth) || !TextUtils.isEmpty(sixth) || !TextUtils.isEmpty(seventh) || !TextUtils.isEmpty(eighth));
        boolean empty5 = TextUtils.isEmpty(fifth);
        boolean filledAfter5 = (!TextUtils.isEmpty(sixth) || !TextUtils.isEmpty(seventh) || !TextUtils.isEmpty(eighth));
        boolean empty6 = TextUtils.isEmpty(sixth);
        boolean filledAfter6 = (!TextUtils.isEmpty(seventh) || !TextUtils.isEmpty(eighth));
        boolean empty7 = TextUtils.isEmpty(seventh);
        boolean filledAfter7 = (!TextUtils.isEmpty(eighth));
        // The number of parts joined matches the boxes each layout shows: eight for new, four for
        // renewal, and three for change and cancel. No case handles 0, so attachments then keeps
        // its previous value.
        switch (formType) {
            case FORM_TYPE_NEW:
                attachments = first + ((!empty1 && filledAfter1) ? "#ws#" : "") + second + ((!empty2 && filledAfter2) ? "#ws#" : "") + third + ((!empty3 && filledAfter3) ? "#ws#" : "") + fourth + ((!empty4 && filledAfter4) ? "#ws#" : "") + fifth + ((!empty5 && filledAfter5) ? "#ws#" : "") + sixth + ((!empty6 && filledAfter6) ? "#ws#" : "") + seventh + ((!empty7 && filledAfter7) ? "#ws#" : "") + eighth;
                break;
            case FORM_TYPE_RENEW:
                attachments = first + ((!empty1 && filledAfter1) ? "#ws#" : "") + second + ((!empty2 && filledAfter2) ? "#ws#" : "") + third + ((!empty3 && filledAfter3) ? "#ws#" : "") + fourth;
                break;
            case FORM_TYPE_CHANGE:
                attachments = first + ((!empty1 && filledAfter1) ? "#ws#" : "") + second + ((!empty2 && filledAfter2) ? "#ws#" : "") + third;
                break;
            case FORM_TYPE_CANCEL:
                attachments = first + ((!empty1 && filledAfter1) ? "#ws#" : "") + second + ((!empty2 && filledAfter2) ? "#ws#" : "") + third;
                break;
        }
    }

    /**
     * 构建申请数据
     */
    protected PostStringBuilder buildSaveRequest(int formType) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats null as empty, so a fresh form with a null formId is sent as
        // "add" and a loaded one as "update".
        String operation = TextUtils.isEmpty(formId) ? "add" : "update";
        params.put("token", CommonUtils.getToken());
        params.put("operationType", operation);
        params.put("formType", formType);
        // These common fields are sent, trimmed, for every form type.
        params.put("companyName", etCompanyName.getText().toString().trim());
        params.put("jydz", etJydz.getText().toString().trim());
        params.put("idCard", etIdCard.getText().toString().trim());
        params.put("fddbr", etFzrName.getText().toString().trim());
        params.put("fddbrIdCard", etFzrID.getText().toString().trim());
        params.put("fddbrphone", etFzrPhone.getText().toString().trim());
        params.put("lxr", etLxrName.getText().toString().trim());
        params.put("lxrsfzh", etLxrID.getText().toString().trim());
        params.put("lxrdh", etLxrPhone.getText().toString().trim());
        params.put("jyxm", etJyxm.getText().toString().trim());
        params.put("jymj", etJymj.getText().toString().trim());
        // Only one sfcl key is sent per request, chosen by form type. It is the same key that
        // loadFormData reads back for that kind of form.
        if (formType == FORM_TYPE_NEW) {
            params.put("sfcl1", attachments);
        }
        if (formType == FORM_TYPE_CHANGE) {
            params.put("sfcl2", attachments);
            params.put("xkzh", etXkzh.getText().toString().trim());
            params.put("bgnr", changeContent);
            params.put("bgq", etBgqContent.getText().toString().trim());
            params.put("bgh", etBghContent.getText().toString().trim());
        }
        if (formType == FORM_TYPE_RENEW) {
            params.put("sfcl3", attachments);
            params.put("xkzh", etXkzh.getText().toString().trim());
        }
        if (formType == FORM_TYPE_CANCEL) {
            Map<String, Object> sqzxnr = new HashMap<>();
            // If neither radio button is checked, rbJyxm is used as the type.
            RadioButton radioButton = rbWsxkz.isChecked() ? rbWsxkz : rbJyxm;
            sqzxnr.put("type", radioButton.getText().toString().trim());
            sqzxnr.put("content", etSqzxnr.getText().toString().trim());
            // The nested map is sent as its Map.toString text, in brace and key=value form, not as
            // nested JSON. The order of its two entries follows HashMap.
            params.put("sqzxnr", sqzxnr.toString());
            params.put("sfcl4", attachments);
        }
        // The id is sent only for an update, tying the request to the saved record.
        if (!TextUtils.isEmpty(formId)) {
            params.put("id", formId);
        }
        // Returns the builder without building or sending it; submitRequest does both.
        return OkHttpUtils.postString()
                                               .setUrl("https://service.example/citizens-hall/app/doSaveWS")
                                               .setJsonParams(params);
    }

    /**
     * 上报申请数据
     */
    protected void submitRequest(@NonNull PostStringBuilder requestBuilder) {
        // Shows loading around the call. On success the saved id goes back to the caller as the
        // result and the screen closes; otherwise a failure toast is shown.
        requestBuilder.build()
                      .execute(new CommonResponseCallback<Result<MenuId>>() {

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
                              if (response.success()) {
                                  // The server's id for the saved form is passed back, so a caller
                                  // that opened a fresh form learns the new id.
                                  String formId = response.data.getId();
                                  Intent intent = new Intent();
                                  intent.putExtra("id", formId);
                                  // setResult is called before onBackPressed so that the caller
                                  // receives RESULT_OK with the "id" extra when this activity
                                  // finishes.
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
     * 验证输入项
     *
     * @return false 验证通过，true 验证不通过
     */
    protected boolean validateInput() {
        // 申请单位
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            // Checks run in a fixed order, and the first failure shows one toast and returns true.
            // Later fields are not checked until that one is corrected.
            ToastUtils.showToast("申请单位不能为空");
            return true;
        }
        // 经营地址
        if (TextUtils.isEmpty(etJydz.getText().toString().trim())) {
            ToastUtils.showToast("经营地址不能为空");
            return true;
        }
        // 社会信用代码
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("社会信用代码不能为空");
            return true;
        }
        // Besides being non-empty, the credit code must pass CommonUtils.isValidCreditCode.
        if (!CommonUtils.isValidCreditCode(etIdCard.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的统一社会信用代码");
            return true;
        }
        // 经营面积
        if (TextUtils.isEmpty(etJymj.getText().toString().trim())) {
            ToastUtils.showToast("经营面积不能为空");
            return true;
        }
        // 经营项目
        if (TextUtils.isEmpty(etJyxm.getText().toString().trim())) {
            ToastUtils.showToast("经营项目不能为空");
            return true;
        }
        // 负责人姓名
        if (TextUtils.isEmpty(etFzrName.getText().toString().trim())) {
            ToastUtils.showToast("负责人姓名不能为空");
            return true;
        }
        // 负责人身份证号
        if (TextUtils.isEmpty(etFzrID.getText().toString().trim())) {
            ToastUtils.showToast("负责人身份证号不能为空");
            return true;
        }
        // Both the responsible person's and the contact's identity numbers must pass
        // CommonUtils.isIdCardNumber.
        if (!CommonUtils.isIdCardNumber(etFzrID.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人身份证号");
            return true;
        }
        // 负责人电话
        if (TextUtils.isEmpty(etFzrPhone.getText().toString().trim())) {
            ToastUtils.showToast("负责人电话不能为空");
            return true;
        }
        // 电话格式不正确时只提示，不阻止提交
        if (!CommonUtils.containsSpecialChars(etFzrPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的负责人电话");
        }
        // 联系人姓名
        if (TextUtils.isEmpty(etLxrName.getText().toString().trim())) {
            ToastUtils.showToast("联系人姓名不能为空");
            return true;
        }
        // 联系人身份证号
        if (TextUtils.isEmpty(etLxrID.getText().toString().trim())) {
            ToastUtils.showToast("联系人身份证号不能为空");
            return true;
        }
        if (!CommonUtils.isIdCardNumber(etLxrID.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人身份证号");
            return true;
        }
        // 联系人电话
        if (TextUtils.isEmpty(etLxrPhone.getText().toString().trim())) {
            ToastUtils.showToast("联系人电话不能为空");
            return true;
        }
        // As with the responsible person's phone, this check only shows a toast and does not
        // return, so validation goes on.
        if (!CommonUtils.containsSpecialChars(etLxrPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的联系人电话");
        }
        // 所附材料
        if (TextUtils.isEmpty(attachments)) {
            // onCommit builds attachments before this call. It is empty when no box is ticked, and
            // null when formType matched no known code.
            ToastUtils.showToast("所附材料不能为空");
            return true;
        }
        // 原许可证号
        if ((formType == FORM_TYPE_CHANGE || formType == FORM_TYPE_RENEW) && TextUtils.isEmpty(etXkzh.getText().toString().trim())) {
            // The permit number is required only for change and renewal forms, the two layouts
            // that show its field.
            ToastUtils.showToast("许可证号不能为空");
            return true;
        }
        // 变更前内容
        if (formType == FORM_TYPE_CHANGE && TextUtils.isEmpty(etBgqContent.getText().toString().trim())) {
            // Change forms must give both before and after content; the ticked change items in
            // changeContent are not checked here.
            ToastUtils.showToast("变更前内容不能为空");
            return true;
        }
        // 变更后内容
        if (formType == FORM_TYPE_CHANGE && TextUtils.isEmpty(etBghContent.getText().toString().trim())) {
            ToastUtils.showToast("变更后单位名称不能为空");
            return true;
        }
        // 注销内容
        if ((formType == FORM_TYPE_CANCEL && TextUtils.isEmpty(etSqzxnr.getText().toString().trim()))) {
            // Only the cancel form requires the cancel content, whose meaning follows the chosen
            // radio button.
            ToastUtils.showToast("注销内容不能为空");
            return true;
        }
        // Reaching here means every required field for the current form type has passed.
        return false;
    }

}
