/*
 * Covers the discover tab and the search: the news list and its opening, the label and search-box
 * routes, the list's error and retry, and the search screen's matter list and article paging.
 * Backend failures are made with hall.takeDown and undone with hall.reset, so a test can make a
 * request fail and then succeed. Screens are checked through the intents they start rather than by
 * opening them.
 */
package com.zenvirel.ycgov.discover;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kennyc.view.MultiStateView;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.discover.view.activity.DiscoverActivity;
import com.zenvirel.ycgov.discover.view.activity.SearchContentActivity;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverTest extends AppTest {

    /**
     * Starts the main screen and switches to the discover tab; the tests themselves wait for its
     * data.
     */
    private static MainActivity discoverTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_discover);
        return main;
    }

    @Test
    public void theTabListsTheLatestNewsAndOpensThem() {
        MainActivity main = discoverTab();
        ListView news = view(main, R.id.listView);
        // The adapter is set only when the answer arrives, so both a non-null adapter and four
        // rows are waited for.
        waitUntil("the news", () -> news.getAdapter() != null && news.getAdapter().getCount() == 4);
        // Position 1 opens the second news item; the expected url belongs to that item.
        news.performItemClick(null, 1, 1);
        Intent page = nextIntent();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新闻详情", page.getStringExtra("title"));
        assertEquals("http://hall.example/news/12.html", page.getStringExtra("url"));
    }

    @Test
    public void labelsAndTheSearchBoxOpenTheSearch() {
        MainActivity main = discoverTab();
        click(main, R.id.tv_label1);
        Intent search = nextIntent();
        assertEquals(SearchContentActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("身份证", search.getStringExtra("itemName"));
        click(main, R.id.iv_search);
        // An empty search box gives a toast and starts no search.
        assertEquals("请输入搜索内容", lastToast());
        type(main, R.id.et_search, "营业执照");
        click(main, R.id.iv_search);
        assertEquals("营业执照", nextIntent().getStringExtra("itemName"));
    }

    @Test
    public void withoutTheBackendTheListShowsItsErrorAndRetriesOnATap() {
        hall.takeDown("getNewsList");
        MainActivity main = discoverTab();
        MultiStateView state = view(main, R.id.msv);
        waitUntil("the error state", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        state.performClick();
        // A tap on the error view retries at once, showing loading before the next failing answer
        // brings the error back.
        assertEquals(MultiStateView.VIEW_STATE_LOADING, state.getViewState());
        waitUntil("the error state again", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
    }

    @Test
    public void theSearchFindsMattersAndPagesArticles() throws Exception {
        // Built from an intent carrying the search term, as the labels and the search box send it.
        SearchContentActivity search = org.robolectric.Robolectric.buildActivity(SearchContentActivity.class,
                new Intent(app(), SearchContentActivity.class).putExtra("itemName", "身份证")).setup().get();
        // Page 0 lists matters and page 1 lists articles; each page has its own recycler and state
        // view.
        RecyclerView matters = view(page(search, R.id.viewPager, 0), R.id.recycler);
        waitUntil("the matters", () -> count(matters) == 4);
        waitUntil("the first matter", () -> matters.findViewHolderForAdapterPosition(0) != null);
        matters.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent guide = nextIntent();
        assertEquals("事项详情", guide.getStringExtra("title"));
        // The guide url carries the matter's id and the appointment flag taken from the first row.
        assertTrue(guide.getStringExtra("url").contains("&itemID=M001&yuyue=1&"));
        RecyclerView articles = view(page(search, R.id.viewPager, 1), R.id.recycler);
        // Articles arrive ten to a page, so a full first page leaves more to load.
        waitUntil("the first page of articles", () -> count(articles) == 10);
        // The next page request now fails, to test a failed load-more.
        hall.takeDown("getNewsList");
        scrollToEnd(articles);
        waitForToast(search.getString(R.string.net_error));
        // A failed load-more only toasts: the list stays in its content state and keeps its ten
        // rows.
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) view(page(search, R.id.viewPager, 1), R.id.msv)).getViewState());
        assertEquals(10, count(articles));
        hall.reset();
        // Scrolling back to the top and idling lets the list see a fresh scroll to the end, which
        // asks for the second page again.
        articles.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd(articles);
        // The retried second page holds one article, giving 11 rows.
        waitUntil("the second page", () -> count(articles) == 11);
    }

    @Test
    public void theDiscoverScreenOpensWhenRouted() {
        launch(MainActivity.class);
        // Navigation by path alone, with no context, must still open the discover screen with its
        // toolbar and title.
        ARouter.getInstance().build("/discover/main").navigation();
        DiscoverActivity discover = next(DiscoverActivity.class);
        assertEquals("搜索", text(discover, R.id.tv_title));
        assertEquals(View.VISIBLE, discover.findViewById(R.id.toolbar).getVisibility());
    }
}
