/*
 * Covers the home tab: the date, the weather strip and its details screen, the news banner and its
 * bundled fallback, the service grid, the more screen and routing of grid cells. Most tests start
 * from homeWithWeather, which waits until the weather answer has filled the strip. One test moves
 * the JVM's default time zone, so the zone found at construction is put back after every test.
 */
package com.zenvirel.ycgov.home;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.Banner;
import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.model.DefaultFunctionConfig;
import com.zenvirel.ycgov.home.view.activity.HomeMoreActivity;
import com.zenvirel.ycgov.home.view.activity.WeatherDetailsActivity;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {
    /**
     * Captured when JUnit creates the test instance, before any test body can change the default
     * zone.
     */
    private final TimeZone machineZone = TimeZone.getDefault();

    @After
    public void restoreTheMachineZone() {
        TimeZone.setDefault(machineZone);
    }

    private static MainActivity homeWithWeather() {
        MainActivity main = launch(MainActivity.class);
        // Today's weather text is empty until the weather answer is shown, so a non-empty value
        // marks the home data as loaded.
        waitUntil("the weather", () -> !text(main, R.id.tv_today_state).isEmpty());
        return main;
    }

    @Test
    public void theHomeTabShowsDateWeatherNewsAndTheGrid() {
        MainActivity main = homeWithWeather();
        // The date line is built by CommonUtils, so its own result is the expected text whatever
        // the run date.
        assertEquals(CommonUtils.getTodayMonthDayWeek(), text(main, R.id.tv_home_date));
        assertTrue(text(main, R.id.tv_home_date).contains("星期"));
        assertEquals("多云", text(main, R.id.tv_today_state));
        assertEquals("-7-6℃", text(main, R.id.tv_today_temperature));
        assertEquals("空气质量良", text(main, R.id.tv_quality));
        Banner banner = view(main, R.id.banner);
        // The banner's caption ends with its position, so this finds the first news title as slide
        // 1 of 3.
        waitUntil("the news banner", () -> shownText(banner, "市民大厅推出夜间延时服务  1/3") != null);
        RecyclerView grid = view(main, R.id.rv_home);
        // The grid is built from DefaultFunctionConfig's home data, so their sizes must match.
        assertEquals(DefaultFunctionConfig.getHomeRecyclerData().size(), grid.getAdapter().getItemCount());
        for (String title : new String[]{"政务服务", "公共服务", "便民服务"}) {
            assertNotNull(shownText(grid, title));
        }
    }

    @Test
    public void withoutNewsTheBannerShowsTheBundledPicturesAndRefreshReloads() throws Exception {
        hall.takeDown("getNewsList");
        MainActivity main = homeWithWeather();
        Banner banner = view(main, R.id.banner);
        // With the news request down the banner falls back to its two bundled pictures, shown as
        // 1/2.
        waitUntil("the bundled banner", () -> shownText(banner, "1/2") != null);
        SwipeRefreshLayout refresh = view(main, R.id.swipeRefreshLayout);
        // The listener is read by reflection so the refresh can be triggered as a swipe would,
        // without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so that waiting for it to turn off shows the reload has ended.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil("the refresh to end", () -> !refresh.isRefreshing());
    }

    @Test
    public void theWeatherStripOpensTheDetails() {
        // a machine zone whose day is not the city's at this hour
        int cityHour = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.HOUR_OF_DAY);
        // The zone is chosen to be on another calendar day than GMT+8; at 10:00 in the city,
        // GMT-12 is 14:00 the day before, and at 21:00, GMT+14 is 03:00 the next day.
        TimeZone.setDefault(TimeZone.getTimeZone(cityHour < 20 ? "GMT-12" : "GMT+14"));
        MainActivity main = homeWithWeather();
        click(main, R.id.ll_weather_details);
        WeatherDetailsActivity details = next(WeatherDetailsActivity.class);
        assertEquals("银川", text(details, R.id.tv_city_name));
        // The details' first date must match the end of the home date line, so both show the same
        // day even when the machine's day differs.
        assertTrue(text(main, R.id.tv_home_date).endsWith(text(details, R.id.tv_date1)));
        assertEquals("3℃", text(details, R.id.tv_current_tmp));
        assertEquals("1021百帕", text(details, R.id.tv_air_pressure));
        assertEquals("西北风  9米/秒", text(details, R.id.tv_wind_speed));
        assertTrue(text(details, R.id.tv_date2).startsWith("星期"));
        assertEquals("-10", text(details, R.id.tv_min_tmp3));
        assertEquals("弱", text(details, R.id.tv_ultraviolet));
        RecyclerView hours = view(details, R.id.recycler);
        // The hourly strip holds seven entries, and the first one is labelled as the current hour.
        assertEquals(7, hours.getAdapter().getItemCount());
        waitUntil("the hourly strip", () -> shownText(hours, "现在") != null);
    }

    @Test
    public void twoDaysOfForecastAndTwoIndicesStillOpenTheDetails() {
        MainActivity main = homeWithWeather();
        click(main, R.id.ll_weather_details);
        Intent intent = nextIntent();
        for (String list : new String[]{"dailyForecastBeans", "lifestyleBeans"}) {
            // Both lists in the captured intent are cut to their first two entries and put back,
            // and the details screen is built from that shorter intent.
            intent.putParcelableArrayListExtra(list, new ArrayList<>(intent.<Parcelable>getParcelableArrayListExtra(list).subList(0, 2)));
        }
        WeatherDetailsActivity details = Robolectric.buildActivity(WeatherDetailsActivity.class, intent).setup().get();
        assertEquals("3℃", text(details, R.id.tv_current_tmp));
    }

    @Test
    public void aSectionsMoreOpensTheMoreScreenAtItsGroupWithTheWeather() {
        MainActivity main = homeWithWeather();
        assertTrue(shownText(view(main, R.id.rv_home), "更多") != null);
        clickText(main, "公共服务");
        Intent more = nextIntent();
        assertEquals(HomeMoreActivity.class.getName(), more.getComponent().getClassName());
        // The more screen is asked to open at group 2, the group of the section whose more was
        // tapped.
        assertEquals(2, more.getIntExtra("locateGroup", 0));
        HomeMoreActivity screen = org.robolectric.Robolectric.buildActivity(HomeMoreActivity.class, more).setup().get();
        // Weather forecast in the more screen opens the same details screen as the home strip.
        clickText(screen, "天气预报");
        WeatherDetailsActivity details = next(WeatherDetailsActivity.class);
        assertEquals("银川", text(details, R.id.tv_city_name));
    }

    @Test
    public void gridCellsOpenTheirPages() {
        MainActivity main = homeWithWeather();
        clickText(main, "银e通");
        Intent web = nextIntent();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        // Logged out, the token, user and enterprise parameters are still in the url, each with an
        // empty value.
        assertEquals("https://citizens-hall.example/YC_citizensHall/views/service/declaration/appTheMatters.html?accessType=6&token=&userID=&entID=",
                web.getStringExtra("url"));
        clickText(main, "失信查询");
        assertEquals("com.zenvirel.ycgov.home.view.activity.BreakFaithActivity", nextIntent().getComponent().getClassName());
        clickText(main, "我要预约");
        // An appointment needs a login, so it only toasts.
        waitForToast("请先登录");
    }

    @Test
    public void anUnknownRouteOpensTheBundled404Page() {
        launch(MainActivity.class);
        // The callback handles a route that is not found by opening the bundled 404 page.
        ARouter.getInstance().build("/home/unknown").navigation(null, new DefaultFunctionConfig.FunctionCallback());
        Intent lost = nextIntent();
        assertEquals("file:///android_asset/404.html", lost.getStringExtra("url"));
    }
}
