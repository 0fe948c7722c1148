/*
 * Drives each licence form the way the matters page does. A browser activity is opened on that
 * page and handed a bridge URL carrying appFormType and, for edits, formId. The activity it starts
 * for a result is then built from that very intent. Forms are filled from id/text pairs and saved,
 * and their result is fed back to the browser so the JavaScript call the page receives and the
 * record the hall stored can both be checked. Reopening a form with the saved id checks that the
 * stored values load back into the same fields.
 */
package com.zenvirel.ycgov.line;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.line.view.MenuDrugActivity;
import com.zenvirel.ycgov.line.view.MenuFood1Activity;
import com.zenvirel.ycgov.line.view.MenuFood2Activity;
import com.zenvirel.ycgov.line.view.MenuHealthActivity;
import com.zenvirel.ycgov.widget.BrowserActivityTest;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The licence forms, opened as the matters page opens them: through the browser's bridge URL.
 */
public class LicenceFormsTest extends AppTest {
    /**
     * Set by every openForm call and read by save(), so a form has to be saved before the next one
     * is opened, or its result goes to the wrong browser.
     */
    private BrowserActivity browser;
    /**
     * The launch the browser made for the current form; save() hands the form's result back
     * against its intent.
     */
    private ShadowActivity.IntentForResult started;

    private Activity openForm(int appFormType, String formId) throws ClassNotFoundException {
        browser = BrowserActivityTest.open("申办事项", "http://hall.example/citizensHall/views/service/declaration/appTheMatters.html");
        // The bridge call must be accepted; formId is appended only when given, so a new form's
        // URL ends at appFormType.
        assertTrue(BrowserActivityTest.bridge(browser, "zenvirel://app.bridge.example?appFormType=" + appFormType
                + (formId == null ? "" : "&formId=" + formId)));
        // If the browser started nothing for a result this is null and the next line fails, which
        // is how an appFormType that opens no form shows up.
        started = shadowOf(browser).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume with the browser's intent, so
        // the form gets the same extras it would in the app.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /**
     * Walks the array two slots at a time: an even slot is a view id, the next its text.
     * Checkboxes and radio buttons are only ever checked, never unchecked, and their paired value,
     * usually null, is ignored; every other view is typed into. An odd-length array fails only
     * when its last id is not a compound button.
     */
    private static void fill(Activity form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            View field = view(form, (Integer) idsAndTexts[i]);
            if (field instanceof CompoundButton) {
                ((CompoundButton) field).setChecked(true);
            } else {
                type(form, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
            }
        }
    }

    /**
     * Saves the form and hands its result to the browser, which must pass the id to the page.
     */
    private String save(Activity form) {
        click(form, R.id.btn_commit);
        waitForToast("上报成功");
        // The success toast alone is not enough: the form must also finish with RESULT_OK and
        // carry the record's id under "id".
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        String id = shadowOf(form).getResultIntent().getStringExtra("id");
        // Delivering the result through the browser is what makes it call the page; the id
        // asserted below comes from this same result intent.
        shadowOf(browser).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The browser's web view is a wrapper; getView() gives the Android WebView whose last
        // loaded URL records the javascript: call.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) browser.findViewById(R.id.x5WebView)).getView();
        assertEquals("javascript:appFormId('" + id + "')", shadowOf(page).getLastLoadedUrl());
        return id;
    }

    /**
     * Id/text pairs for fill(); the two checkbox ids carry null. etQyfzrName is left out so each
     * use can type its own value.
     */
    private static final Object[] DRUG = {R.id.etJydz, "银川市金凤区康平路3号", R.id.etCkdz, "银川市金凤区康平路5号", R.id.etYymj, "120",
            R.id.etCcmj, "80", R.id.cbJyfwFirst, null, R.id.cbJyfwFifth, null, R.id.etJbr, "刘洋", R.id.etPhone, "13900000008",
            R.id.etFddbrXl, "本科", R.id.etFddbrCyzg, "执业药师", R.id.etFddbrZgzh, "ZG001", R.id.etQyfzrXl, "本科",
            R.id.etQyfzrCyzg, "执业药师", R.id.etQyfzrZgzh, "ZG002", R.id.etZlfzrName, "孙丽", R.id.etZlfzrXl, "硕士",
            R.id.etZlfzrCyzg, "主管药师", R.id.etZlfzrZgzh, "ZG003", R.id.etYsName, "马强", R.id.etYsXl, "本科",
            R.id.etYsCyzg, "执业药师", R.id.etYsZgzh, "ZG004"};

    @Test
    public void theDrugFormSavesNewAndEditsTheSavedOne() throws Exception {
        loggedIn(1, ENT_CODE, ENT_PWD);
        Activity form = openForm(3, null);
        assertTrue(form instanceof MenuDrugActivity);
        // The company name is already filled in by the form from the logged-in enterprise before
        // anything is typed.
        assertEquals("银川云启科技有限公司", text(form, R.id.etCompanyName));
        fill(form, DRUG);
        type(form, R.id.etQyfzrName, "吴静");
        String id = save(form);
        JSONObject saved = hall.form(id);
        // The two ticked boxes are saved in jyfw as their labels joined by "#yp#".
        assertEquals("中成药#yp#生物制品", saved.getString("jyfw"));
        assertEquals("孙丽", saved.getString("zlfzrxm"));

        // Type 4 with the saved id reopens the drug form; its fields arrive only after loading,
        // hence the wait on a field typed earlier.
        Activity edit = openForm(4, id);
        waitUntil("the saved form", () -> "孙丽".equals(text(edit, R.id.etZlfzrName)));
        assertEquals("吴静", text(edit, R.id.etQyfzrName));
        // etFddbrName was never typed, so its value came from the form's own prefill and was saved
        // with the rest.
        assertEquals("张伟", text(edit, R.id.etFddbrName));
        assertTrue(((CheckBox) edit.findViewById(R.id.cbJyfwFifth)).isChecked());
        // An unticked box stays unticked on reload, so jyfw is mapped back onto the saved boxes
        // only.
        assertFalse(((CheckBox) edit.findViewById(R.id.cbJyfwSecond)).isChecked());
        type(edit, R.id.etJbr, "周敏");
        // Saving the edit must return the same id, so it updates the record instead of adding
        // another.
        assertEquals(id, save(edit));
        assertEquals("周敏", hall.form(id).getString("jbr"));
    }

    @Test
    public void theFoodRetailFormSavesItsItemsAndBusinessType() throws Exception {
        loggedIn(1, ENT_CODE, ENT_PWD);
        Activity form = openForm(8, null);
        assertTrue(form instanceof MenuFood1Activity);
        fill(form, R.id.etPlaceArea, "60", R.id.etTerm, "5年", R.id.etNum, "6", R.id.etAddress, "银川市兴庆区民族北街2号",
                R.id.cbType1, null, R.id.cbType5, null);
        String id = save(form);
        // ztyt is never set here, so the stored value is the form's own initial choice.
        assertEquals("小餐饮", hall.form(id).getString("ztyt"));
        // The two ticked item boxes are joined by "#sp#"; type 9 with the id loads them back.
        assertEquals("预包装食品销售#sp#热食类食品制售", hall.form(id).getString("jyxm"));
        Activity edit = openForm(9, id);
        waitUntil("the saved items", () -> ((CheckBox) edit.findViewById(R.id.cbType5)).isChecked());
        assertEquals("6", text(edit, R.id.etNum));
    }

    @Test
    public void theFoodWorkshopFormSavesItsStaffAndFacilities() throws Exception {
        loggedIn(1, ENT_CODE, ENT_PWD);
        Activity form = openForm(11, null);
        assertTrue(form instanceof MenuFood2Activity);
        fill(form, R.id.etIdCard, PERSON_ID, R.id.etFaxPhone, "0951-6000001", R.id.etFoodType, "糕点",
                R.id.etExeStandard, "GB 7099", R.id.etIdentification, "有", R.id.etPlaceArea, "90", R.id.etWareArea, "30",
                R.id.etPersonAll, "4", R.id.etMainPerson1, "王芳", R.id.etMainPersonId1, PERSON_ID, R.id.rbHealthY1, null,
                R.id.etMainPerson2, "陈刚", R.id.etMainPersonId2, "110101199003077774", R.id.rbHealthN2, null,
                R.id.etfacility, "烤箱两台", R.id.etMaterials, "食品级包装袋", R.id.etPlace, "符合要求", R.id.cbType1, null, R.id.cbType3, null);
        String id = save(form);
        JSONObject saved = hall.form(id);
        // Each radio pair is saved per row: rbHealthY1 and rbHealthN2 end up as the two different
        // words in cyryjkz1 and cyryjkz2.
        assertEquals("有", saved.getString("cyryjkz1"));
        assertEquals("没有", saved.getString("cyryjkz2"));
        // The ticked cbType boxes are joined by "#spzf#" into zlml.
        assertEquals("冷藏设施#spzf#消毒设施", saved.getString("zlml"));
        Activity edit = openForm(12, id);
        waitUntil("the saved staff", () -> "陈刚".equals(text(edit, R.id.etMainPerson2)));
        assertEquals("4", text(edit, R.id.etPersonAll));
    }

    @Test
    public void theHealthFormShowsEachTypesSectionsAndSavesIt() throws Exception {
        loggedIn(1, ENT_CODE, ENT_PWD);
        // Types 14 and 15 open the same activity with different sections: type 14 shows llBgnr and
        // hides rgZxnr, while type 15 shows rgZxnr and hides cbFourth.
        Activity change = openForm(14, null);
        assertTrue(change instanceof MenuHealthActivity);
        assertEquals("卫生许可证变更", text(change, R.id.tvWsxkz));
        assertEquals(View.VISIBLE, change.findViewById(R.id.llBgnr).getVisibility());
        assertEquals(View.GONE, change.findViewById(R.id.rgZxnr).getVisibility());
        Activity cancel = openForm(15, null);
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.rgZxnr).getVisibility());
        assertEquals(View.GONE, cancel.findViewById(R.id.cbFourth).getVisibility());

        // Type 13 shows cbEighth and is also the type used to reopen its saved record, unlike the
        // drug and food forms, which reopen under a separate type.
        Activity form = openForm(13, null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.cbEighth).getVisibility());
        fill(form, R.id.etJymj, "300", R.id.etJyxm, "住宿", R.id.etFzrID, PERSON_ID, R.id.etLxrID, PERSON_ID,
                R.id.cbFirst, null, R.id.cbFifth, null);
        String id = save(form);
        // Ticked material boxes are joined by "#ws#" into sfcl1.
        assertEquals("公共场所卫生许可申请表#ws#从业人员健康合格证明", hall.form(id).getString("sfcl1"));
        Activity edit = openForm(13, id);
        waitUntil("the saved materials", () -> ((CheckBox) edit.findViewById(R.id.cbFifth)).isChecked());
    }

    @Test
    public void emptyOrMalformedFieldsAndRefusedSavesKeepTheFormOpen() throws Exception {
        loggedIn(1, ENT_CODE, ENT_PWD);
        Activity form = openForm(3, null);
        // A credit code with a wrong check character is caught by the form before saving, so the
        // toast is read at once without waiting.
        type(form, R.id.etIdCard, "91640100MA76E12341");
        click(form, R.id.btn_commit);
        assertEquals("请输入正确的统一社会信用代码", lastToast());
        // With the code fixed, the next check to fail is the empty business address, so each tap
        // reports one problem.
        type(form, R.id.etIdCard, ENT_CODE);
        click(form, R.id.btn_commit);
        assertEquals("经营地址不能为空", lastToast());

        // An id the hall does not know makes the load fail with a toast, but the form stays usable
        // and is filled by hand.
        Activity unknown = openForm(3, "YP999");
        waitForToast("获取信息失败");
        fill(unknown, DRUG);
        type(unknown, R.id.etCompanyName, "银川云启科技有限公司");
        type(unknown, R.id.etIdCard, ENT_CODE);
        type(unknown, R.id.etFddbrName, "张伟");
        // Saving under this id is refused by the hall; the form shows the failure toast and, like
        // the first form, stays open.
        type(unknown, R.id.etQyfzrName, "张伟");
        click(unknown, R.id.btn_commit);
        waitForToast("上报失败");
        assertFalse(unknown.isFinishing());
        assertFalse(form.isFinishing());
    }
}
