/*
 * Builds the home screen: a header with today's date and weather, a news banner, and a grid of
 * function entries, with pull-to-refresh reloading weather and news. initView starts both requests
 * and then builds the grid. The weather callback stores the parsed parts in fields, hands them to
 * the grid adapter and repaints the header, while the news callback feeds the banner. Both
 * requests share the pendingRequests counter, so the refresh spinner stops only after both have
 * finished. The banner's autoplay follows the fragment's start, stop and hidden state.
 */
package com.zenvirel.ycgov.home.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseLazyFragment;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.discover.model.NewsInfo;
import com.zenvirel.ycgov.home.adapter.HomeFunctionAdapter;
import com.zenvirel.ycgov.home.model.DailyForecastBean;
import com.zenvirel.ycgov.home.model.DefaultFunctionConfig;
import com.zenvirel.ycgov.home.model.HomeFunctionItem;
import com.zenvirel.ycgov.home.model.HourlyForecastBean;
import com.zenvirel.ycgov.home.model.LifestyleBean;
import com.zenvirel.ycgov.home.model.NowBean;
import com.zenvirel.ycgov.home.model.WeatherInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.GlideImageLoader;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.WeatherUtils;
import com.zenvirel.ycgov.widget.recyclerview.LineDivider;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @description：首页Fragment
 */

public class HomeFragment extends BaseLazyFragment {
    /**
     * The bound fields below are filled from fragment_home and set back to null on unbind, so any
     * method touching them must run while the view exists.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_today_weather)
    ImageView ivTodayWeather;
    @BindView(R.id.tv_today_state)
    TextView tvTodayState;
    @BindView(R.id.tv_today_temperature)
    TextView tvTodayTemperature;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_home_date)
    TextView tv_home_date;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    private HomeFunctionAdapter functionAdapter;
    private final int defaultSpanCount = 2; // 一行显示点数量
    private final int defaultOffset = 0;
    private final int defaultMode = LinearLayout.VERTICAL;
    /**
     * Items shown by the grid; the span lookup reads it by adapter position, so its order must
     * match what the adapter shows.
     */
    private ArrayList<HomeFunctionItem> functionItems = new ArrayList<>();

    /**
     * Latest weather payload and its parts; all null until the first successful weather response,
     * and passed on as they are, possibly null, to the adapter and the details screen.
     */
    private WeatherInfo weatherInfo;
    private NowBean now;
    private ArrayList<DailyForecastBean> dailyForecasts;
    private ArrayList<HourlyForecastBean> hourlyForecasts;
    private ArrayList<LifestyleBean> lifestyles;
    /**
     * Column count of the grid; the span lookup returns 2 for a full-width row and 1 for a
     * half-width cell against it.
     */
    private static final int spanCount = 2;
    /**
     * Holds one less than the requests still open: starting at 1 with two requests in flight, the
     * first to finish brings it to 0, and the second finds 0 and ends the refresh spinner.
     */
    private int pendingRequests = 1;


    /**
     * The value is stored under the key "args" in the fragment's arguments.
     */
    public static HomeFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Opens weather details with whatever weather state is held; before any successful load all
     * five values are null.
     */
    @OnClick(R.id.ll_weather_details)
    void WeatherDetails() {
        Navigator.getInstance().navigateToWeatherDetails(weatherInfo, now, dailyForecasts, hourlyForecasts, lifestyles);
    }

    @Override
    protected void initView() {
        tv_home_date.setText(CommonUtils.getTodayMonthDayWeek());
        // Both loads are asynchronous; the grid, and with it the functionAdapter that the weather
        // callback writes to, is set up right after they are started.
        loadWeather();
        loadNews();
        setupFunctionGrid();
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
    }

    /**
     * Re-arms the counter so the spinner clears once both reloads report back; the grid is not
     * rebuilt and gets new weather through setWeatherData.
     */
    private void refreshData() {
        pendingRequests = 1;
        loadWeather();
        loadNews();
    }

    /**
     * Called once per finished request, success or failure. Starting from 1: weather finishes → 0;
     * news finishes → already 0, so a showing spinner is hidden. On the first load the spinner is
     * not refreshing, so the second call changes nothing.
     */
    private void onRequestFinished() {
        if (pendingRequests > 0) {
            pendingRequests--;
        } else if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载天气
     */
    private void loadWeather() {
        // Weather is requested by POST with an empty JSON body.
        String url = "https://citizen-portal.example/YCCitizensHall-web/app/getRecentWeather";
        OkHttpUtils.postString()
                .setUrl(url)
                .setJsonParams(new HashMap<>())
                .build()
                .execute(new CommonResponseCallback<Result<WeatherInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Counted as finished on error too, so the spinner does not stay up.
                        onRequestFinished();
                    }

                    @Override
                    public void onResponse(Result<WeatherInfo> response, int id) {
                        super.onResponse(response, id);
                        // Counted before any check, so a failed or empty answer still lets the
                        // spinner clear.
                        onRequestFinished();
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        // With no data, earlier weather, if any, is kept and the header is not
                        // repainted.
                        if (response.data == null) return;
                        weatherInfo = response.data;
                        now = response.data.getNow();
                        dailyForecasts = response.data.getDailyForecast();
                        hourlyForecasts = response.data.getHourlyForecast();
                        lifestyles = response.data.getLifestyle();
                        // The adapter receives the same references held in these fields.
                        functionAdapter.setWeatherData(weatherInfo, now, dailyForecasts, hourlyForecasts, lifestyles);
                        updateWeatherViews();
                    }

                });
    }

    @SuppressLint("SetTextI18n")
    private void updateWeatherViews() {
        // Each header view falls back to a fixed icon or text when its source is missing.
        ivTodayWeather.setImageResource(now != null ? WeatherUtils.getWeatherIcon(now.getCondTxt()) : R.mipmap.icon_clear);
        // Uses today's entry at index 0: a minimum of 12 and a maximum of 20 give "12-20℃".
        tvTodayTemperature.setText((dailyForecasts != null && dailyForecasts.size() > 0)
                ? dailyForecasts.get(0).getTmpMin() + "-" + dailyForecasts.get(0).getTmpMax() + "℃"
                : "--~--℃");
        tvTodayState.setText(now != null ? now.getCondTxt() : "晴");
        // Air quality is read from the third lifestyle entry, so at least three entries are
        // needed; otherwise a fixed default is shown.
        tvQuality.setText((lifestyles != null && lifestyles.size() >= 3) ? "空气质量" + lifestyles.get(2).getBrf() : "空气质量 优");
    }

    /**
     * 初始化功能网格
     */
    private void setupFunctionGrid() {
        // Disabled so the grid scrolls with the enclosing NestedScrollView instead of on its own.
        rv_home.setNestedScrollingEnabled(false);
        functionItems = DefaultFunctionConfig.getHomeRecyclerData();
        functionAdapter = new HomeFunctionAdapter(getActivity(), functionItems);
        // On this first call the weather fields are usually still null; real data reaches the
        // adapter later from the weather callback.
        functionAdapter.setWeatherData(weatherInfo, now, dailyForecasts, hourlyForecasts, lifestyles);
        rv_home.setAdapter(functionAdapter);
        // Divider height comes from common_divider_h and its color from bg_third.
        LineDivider divider = new LineDivider(getActivity(), 0, getResources().getDimensionPixelSize(R.dimen.common_divider_h), getResources().getColor(R.color.bg_third));
        rv_home.addItemDecoration(divider);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                int spanSize;
                // Looks up functionItems by adapter position, so the lookup and the adapter must
                // see the same list in the same order.
                HomeFunctionItem item = functionItems.get(position);
                // Type 0 and unknown types take both columns, while types 1 and 2 take one; items
                // of types 0, 1, 2 lay out as one full row followed by a row of two cells.
                switch (item.getType()) {
                    case 0:
                        spanSize = 2;
                        break;
                    case 1:
                        spanSize = 1;
                        break;
                    case 2:
                        spanSize = 1;
                        break;
                    default:
                        spanSize = 2;
                        break;
                }
                return spanSize;
            }
        });
        // 将布局管理器应用
        rv_home.setLayoutManager(gridLayoutManager);
    }

    /**
     * 加载新闻Banner
     */
    private void loadNews() {
        // Always fetches only the first page of news with the fixed type parameter.
        OkHttpUtils.get().setUrl("https://citizen-portal.example/YCCitizensHall-web/app/getNewsList?")
                .addParam("type", String.valueOf(6))
                .addParam("pageNo", String.valueOf(1))
                .build()
                .execute(new CommonResponseCallback<Result<NewsInfo>>() {

                    @Override
                    public void onResponse(Result<NewsInfo> response, int id) {
                        super.onResponse(response, id);
                        onRequestFinished();
                        // On an unsuccessful answer the banner is left as it was.
                        if (!response.success()) return;
                        if (response.data == null) {
                            // Missing data falls back to the local images.
                            showBanner(null);
                            return;
                        }
                        showBanner(response.data.getNewsConsultList());

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the banner also falls back to the local images.
                        onRequestFinished();
                        showBanner(null);
                    }

                });
    }

    /**
     * 显示新闻Banner
     */
    private void showBanner(List<NewsInfo.NewsConsultListBean> news) {
        // A null or empty list shows two local images without titles and clears the banner's click
        // listener; otherwise each news item supplies one image URL and one title at the same
        // index.
        if (news != null && news.size() > 0) {
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < news.size(); i++) {
                images.add(news.get(i).getImgUrl());
                titles.add(news.get(i).getTitle());
            }
            banner.setImages(images)
                    .setBannerTitles(titles)
                    .setDelayTime(10000)
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setImageLoader(new GlideImageLoader(1));
        } else {
            List<Integer> images = new ArrayList<>();
            images.add(R.mipmap.banner);
            images.add(R.mipmap.banner2);
            banner.setImages(images)
                    .setDelayTime(10000)
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setImageLoader(new GlideImageLoader(2))
                    .setOnBannerListener(null);
        }
        // Applies the configuration set above; it runs on every load and refresh, so the banner
        // restarts with the new images each time.
        banner.start();
    }

    /**
     * Autoplay runs only while the fragment is started and visible: it starts here and stops in
     * onStop and on hide.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding through a fragment hide/show transaction does not trigger onStop, so autoplay is
        // toggled here as well.
        if (hidden) {
            banner.stopAutoPlay();
        } else {
            banner.startAutoPlay();
        }
    }
}
