/*
 * Shows a weather detail page built from data passed in the launching intent. ARouter injects the
 * location and current conditions, initView reads three Parcelable lists itself, and updateViews
 * copies everything into the bound views and builds the hourly strip. Each section is filled only
 * if its data arrived, so missing extras leave the layout's own defaults instead of failing. The
 * strip is a RecyclerView backed by MyAdapter over TimeFrameInfo rows.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.home.model.DailyForecastBean;
import com.zenvirel.ycgov.home.model.HourlyForecastBean;
import com.zenvirel.ycgov.home.model.LifestyleBean;
import com.zenvirel.ycgov.home.model.NowBean;
import com.zenvirel.ycgov.home.model.TimeFrameInfo;
import com.zenvirel.ycgov.home.model.WeatherInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/weather_details")
public class WeatherDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_weather_state)
    TextView tvWeatherState;
    @BindView(R.id.tv_current_tmp)
    TextView tvCurrentTmp;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_max_tmp1)
    TextView tvMaxTmp1;
    @BindView(R.id.tv_min_tmp1)
    TextView tvMinTmp1;
    @BindView(R.id.tv_max_tmp2)
    TextView tvMaxTmp2;
    @BindView(R.id.tv_min_tmp2)
    TextView tvMinTmp2;
    @BindView(R.id.tv_max_tmp3)
    TextView tvMaxTmp3;
    @BindView(R.id.tv_min_tmp3)
    TextView tvMinTmp3;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.iv_tomorrow_icon)
    ImageView ivTomorrowIcon;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.iv_after_icon)
    ImageView ivAfterIcon;
    @BindView(R.id.tv_exponent)
    TextView tvExponent;
    @BindView(R.id.tv_air_quality)
    TextView tvAirQuality;
    @BindView(R.id.tv_air_pressure)
    TextView tvAirPressure;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.tv_ultraviolet)
    TextView tvUltraviolet;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * These are set by the generated Autowired class from the extras of the same names, and stay
     * null when the caller did not supply them.
     */
    @Autowired
    WeatherInfo weatherInfo;
    @Autowired
    NowBean nowBean;
    /**
     * Read from the extras dailyForecastBeans, hourlyForecastBeans and lifestyleBeans; each may be
     * null.
     */
    private ArrayList<DailyForecastBean> dailyForecasts;
    private ArrayList<HourlyForecastBean> hourlyForecasts;
    private ArrayList<LifestyleBean> lifestyles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_details;
    }

    @Override
    protected void initView() {
        // Injection and the three list reads must come before updateViews, which sees only what
        // has been set by then.
        ARouter.getInstance().inject(this);
        dailyForecasts = getIntent().getParcelableArrayListExtra("dailyForecastBeans");
        hourlyForecasts = getIntent().getParcelableArrayListExtra("hourlyForecastBeans");
        lifestyles = getIntent().getParcelableArrayListExtra("lifestyleBeans");
        updateViews();
    }

    @Override
    protected void initData() {
        initFullScreenStatusBar();
    }

    @SuppressLint("SetTextI18n")
    private void updateViews() {
        // Strip rows in display order: the current conditions first when nowBean exists, then one
        // row per hourly forecast.
        List<TimeFrameInfo> timeFrames = new ArrayList<>();
        //天气信息
        if (weatherInfo != null) {
            tvCityName.setText(weatherInfo.getLocation());
        }
        if (nowBean != null) {
            tvWeatherState.setText(nowBean.getCondTxt());
            tvCurrentTmp.setText(nowBean.getTmp() + "℃");
            tvAirPressure.setText(nowBean.getPres() + "百帕");
            tvWindSpeed.setText(nowBean.getWindDir() + "  " + nowBean.getWindSpd() + "米/秒");
            timeFrames.add(new TimeFrameInfo("现在", nowBean.getCondTxt(), nowBean.getTmp()));
        }
        // the three day columns and the three indices are filled only when all three are given
        if (dailyForecasts != null && dailyForecasts.size() >= 3) {
            tvDate1.setText(CommonUtils.getWeekdayName(dailyForecasts.get(0).getDate()));
            tvDate2.setText(CommonUtils.getWeekdayName(dailyForecasts.get(1).getDate()));
            tvDate3.setText(CommonUtils.getWeekdayName(dailyForecasts.get(2).getDate()));
            // Day columns use indices 0, 1 and 2 for dates and temperatures, but only the second
            // and third get an icon, both looked up from getCondTxtN.
            tvMaxTmp1.setText(dailyForecasts.get(0).getTmpMax());
            tvMinTmp1.setText(dailyForecasts.get(0).getTmpMin());
            tvMaxTmp2.setText(dailyForecasts.get(1).getTmpMax());
            tvMinTmp2.setText(dailyForecasts.get(1).getTmpMin());
            tvMaxTmp3.setText(dailyForecasts.get(2).getTmpMax());
            tvMinTmp3.setText(dailyForecasts.get(2).getTmpMin());
            ivTomorrowIcon.setImageResource(WeatherUtils.getWeatherDetailsIcon(dailyForecasts.get(1).getCondTxtN()));
            ivAfterIcon.setImageResource(WeatherUtils.getWeatherDetailsIcon(dailyForecasts.get(2).getCondTxtN()));
        }
        // Lifestyle entries are read by position: entry 0's full text goes to the index line,
        // entry 1's brief text to ultraviolet and entry 2's brief text to air quality, so the list
        // order must match.
        if (lifestyles != null && lifestyles.size() >= 3) {
            tvExponent.setText(lifestyles.get(0).getTxt());
            tvAirQuality.setText(lifestyles.get(2).getBrf());
            tvUltraviolet.setText(lifestyles.get(1).getBrf());
        }
        if (hourlyForecasts != null) {
            for (HourlyForecastBean bean :
                    hourlyForecasts) {
                // substring(11) keeps the time string from its twelfth character onward. A time
                // shorter than 11 characters throws StringIndexOutOfBoundsException and aborts the
                // rest of the update.
                timeFrames.add(new TimeFrameInfo(bean.getTime().substring(11), bean.getCondTxt(), bean.getTmp()));
            }
        }
        // A new adapter is set on each call, replacing earlier rows. With no current or hourly
        // data the strip is empty.
        recycler.setAdapter(new MyAdapter(timeFrames));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Raw-typed adapter whose create and bind callbacks delegate to typed helpers, so the binding
     * code works with MyViewHolder directly.
     */
    class MyAdapter extends RecyclerView.Adapter {
        private List<TimeFrameInfo> items;

        /**
         * The caller's list is kept by reference, so count and rows follow it, and nothing
         * notifies the view if the list changes later.
         */
        MyAdapter(List<TimeFrameInfo> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @NonNull
        public MyViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(View.inflate(WeatherDetailsActivity.this, R.layout.item_weather_details, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((MyViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        public void bindHolder(@NonNull MyViewHolder holder, int position) {
            holder.tvTimeFrame.setText(items.get(position).getTimeFrame());
            holder.tvTmp.setText(items.get(position).getTmp());
            // The icon comes from the same WeatherUtils lookup used for the day icons, keyed by
            // the row's condition text.
            holder.ivIcon.setImageResource(WeatherUtils.getWeatherDetailsIcon(items.get(position).getState()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Looks up the three row views once when the holder is created, so binding makes no
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTimeFrame;
        private TextView tvTmp;
        private ImageView ivIcon;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTimeFrame = itemView.findViewById(R.id.tv_time_frame);
            tvTmp = itemView.findViewById(R.id.tv_tmp);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
