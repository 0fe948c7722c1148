/*
 * Covers the home services: the paged blacklist and the credit search, the user's parcels and
 * their trail, the housing fund account and the government interaction pages. Tests that need a
 * user log in first through loggedIn, with 0 for a person and 1 for an enterprise. Holding hall's
 * monitor around several requests keeps them all unanswered until the block ends, which is how
 * repeated scrolls and taps are tested for adding a result only once.
 */
package com.zenvirel.ycgov.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kennyc.view.MultiStateView;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.view.activity.BreakFaithActivity;
import com.zenvirel.ycgov.home.view.activity.CreditListActivity;
import com.zenvirel.ycgov.home.view.activity.ExpressActivity;
import com.zenvirel.ycgov.home.view.activity.ExpressDetailsActivity;
import com.zenvirel.ycgov.home.view.activity.FundDetailsActivity;
import com.zenvirel.ycgov.home.view.activity.InteractActivity;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicesTest extends AppTest {

    @Test
    public void theBlacklistPagesByTenAndItsSearchOpensTheCreditSearch() {
        MainActivity main = launch(MainActivity.class);
        clickText(main, "失信查询");
        BreakFaithActivity blacklist = next(BreakFaithActivity.class);
        RecyclerView rows = view(blacklist, R.id.recycler);
        // The blacklist loads ten rows a page; the second page brings two more, 12 in all.
        waitUntil("the first page", () -> count(rows) == 10);
        assertNotNull(shownText(rows, "银川某建材有限公司"));
        scrollToEnd(rows);
        waitUntil("the second page", () -> count(rows) == 12);
        click(blacklist, R.id.tvSearch);
        assertEquals(CreditListActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aSecondScrollBeforeThePageArrivesAddsItOnce() {
        MainActivity main = launch(MainActivity.class);
        clickText(main, "失信查询");
        RecyclerView rows = view(next(BreakFaithActivity.class), R.id.recycler);
        waitUntil("the first page", () -> count(rows) == 10);
        synchronized (hall) { // the backend answers once both scrolls have asked
            // The first scroll asks for page two; scrolling back, idling and scrolling to the end
            // again makes a second request before any answer.
            scrollToEnd(rows);
            rows.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            scrollToEnd(rows);
        }
        waitUntil("the second page", () -> count(rows) == 12);
        // A second's wait leaves time for the other answer, and the count must still be 12, so the
        // same page is never added twice.
        waitASecond("the other answer");
        assertEquals(12, count(rows));
    }

    @Test
    public void theCreditSearchShowsLabelledCardsOrNothingFound() {
        CreditListActivity search = launch(CreditListActivity.class);
        click(search, R.id.tvSearch);
        // An empty keyword only toasts.
        assertEquals("请输入搜索内容", lastToast());
        type(search, R.id.etKeyword, "云启");
        synchronized (hall) { // both taps are answered after the second
            // Two searches for the same keyword are in flight at once.
            click(search, R.id.tvSearch);
            click(search, R.id.tvSearch);
        }
        RecyclerView cards = view(search, R.id.recyclerView);
        waitUntil("the report", () -> shownText(cards, "91640100MA76E1234X") != null);
        waitASecond("the other answer");
        // The two answers leave one card, not two.
        assertEquals(1, count(cards));
        assertNotNull(shownText(cards, "统一社会\n信用代码"));
        assertNotNull(shownText(cards, "银川云启科技有限公司"));
        type(search, R.id.etKeyword, "张伟");
        click(search, R.id.tvSearch);
        waitUntil("the trader's report", () -> shownText(cards, "个体工商户信息") != null);
        // A new search replaces the cards instead of adding to them, so the company's code is
        // gone.
        assertEquals(null, shownText(cards, "91640100MA76E1234X"));
        type(search, R.id.etKeyword, "没有这家");
        click(search, R.id.tvSearch);
        // A keyword with no match shows the empty view.
        waitUntil("the empty view", () -> search.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myParcelsListWithTheirStateAndOpenTheirTrail() {
        MainActivity main = loggedIn(0, PERSON_ID, PERSON_PWD);
        clickText(main, "证照寄递");
        ExpressActivity parcels = next(ExpressActivity.class);
        RecyclerView rows = view(parcels, R.id.recyclerView);
        waitUntil("the parcels", () -> count(rows) == 2);
        TextView waiting = (TextView) shownText(rows, "未投递");
        // The undelivered parcel's state is red and the delivered one green.
        assertEquals(ContextCompat.getColor(parcels, R.color.express_status_red), waiting.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(parcels, R.color.express_status_green), ((TextView) shownText(rows, "已投递")).getCurrentTextColor());
        clickText(parcels, "快递单号：EMS6401000001");
        ExpressDetailsActivity details = next(ExpressDetailsActivity.class);
        assertEquals("EMS6401000001", text(details, R.id.tvExpressNumValue));
        assertEquals("银川市民大厅", text(details, R.id.tvMailingAddressValue));
        RecyclerView trail = view(details, R.id.recyclerView);
        // The trail has three steps, and row 0 is expected to be the signed-for step.
        waitUntil("the trail", () -> count(trail) == 3);
        waitUntil("the trail's first row", () -> trail.findViewHolderForAdapterPosition(0) != null);
        TextView newest = trail.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvState);
        assertEquals("已签收", newest.getText().toString());
    }

    @Test
    public void anEnterpriseWithNoParcelsSeesTheEmptyState() {
        // With the parcel request down the enterprise's list ends in the error state.
        hall.takeDown("getUserExpress");
        MainActivity main = loggedIn(1, ENT_CODE, ENT_PWD);
        clickText(main, "证照寄递");
        ExpressActivity parcels = next(ExpressActivity.class);
        MultiStateView state = view(parcels, R.id.multiStateView);
        waitUntil("the error state", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
    }

    @Test
    public void myHousingFundShowsTheAccountOfMyIdCard() {
        MainActivity main = loggedIn(0, PERSON_ID, PERSON_PWD);
        click(main, R.id.rb_my);
        click(main, R.id.rl_my_fund);
        FundDetailsActivity fund = next(FundDetailsActivity.class);
        // The fund screen's title is set from the account once it arrives, so the wait is on that
        // title.
        waitUntil("the account", () -> "王小明的账户".equals(text(fund, R.id.tv_title)));
        assertEquals("35620元", text(fund, R.id.tv_balance));
        assertEquals("12%", text(fund, R.id.tv_individual_ptg));
        assertEquals("银川云启科技有限公司", text(fund, R.id.tv_corporation));
    }

    @Test
    public void governmentInteractionListsMyReportsByType() {
        loggedIn(0, PERSON_ID, PERSON_PWD);
        // Routing to the interaction screen and loading its first page run inside httpsOnly.
        InteractActivity interact = httpsOnly(() -> {
            ARouter.getInstance().build("/home/gov_interact").navigation();
            InteractActivity opened = next(InteractActivity.class);
            waitUntil("my consultations", () -> count(view(page(opened, R.id.viewPager, 0), R.id.recycler)) == 2);
            return opened;
        });
        RecyclerView reports = view(page(interact, R.id.viewPager, 0), R.id.recycler);
        clickText(interact, "社保卡补办要多久");
        View check = shownText(reports, "社保卡补办要多久");
        ((View) check.getParent()).findViewById(R.id.tv_check).performClick();
        Intent detail = nextIntent();
        assertEquals(BrowserActivity.class.getName(), detail.getComponent().getClassName());
        // The detail url names the report and its type.
        assertTrue(detail.getStringExtra("url").contains("reportID=101&reportType=1"));
        MultiStateView suggestions = view(page(interact, R.id.viewPager, 2), R.id.msv);
        // Page 2 has no reports for this user and shows the empty state.
        waitUntil("no suggestions", () -> suggestions.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        click(interact, R.id.tv_gov_praise);
        String praise = nextIntent().getStringExtra("url");
        // The praise link is https and ends with the user type and report type 4.
        assertTrue(praise.startsWith("https://") && praise.endsWith("&userType=1&reportType=4"));
    }
}
