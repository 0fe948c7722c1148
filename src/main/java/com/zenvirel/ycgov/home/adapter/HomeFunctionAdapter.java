/*
 * Builds the home screen's function list from a flat list of HomeFunctionItem, where each item's
 * type picks either a title row (TYPE_TITLE) or a content row. Clicking a title opens the more
 * screen for that group. Clicking a content row either routes in-app through navigateTo or opens a
 * browser page through handleFunctionClick. Weather data stored by setWeatherData is shared state,
 * read only at click time and forwarded to the more and weather detail screens. The login token
 * and ids come from CommonUtils on each click, so they reflect the current login.
 */
package com.zenvirel.ycgov.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.authority.AuthorityUtil;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.home.model.DailyForecastBean;
import com.zenvirel.ycgov.home.model.DefaultFunctionConfig;
import com.zenvirel.ycgov.home.model.HomeFunctionItem;
import com.zenvirel.ycgov.home.model.HourlyForecastBean;
import com.zenvirel.ycgov.home.model.LifestyleBean;
import com.zenvirel.ycgov.home.model.NowBean;
import com.zenvirel.ycgov.home.model.WeatherInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;

import java.util.ArrayList;

public class HomeFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * The weather fields stay null until setWeatherData runs, and they are passed on as they are,
     * null included.
     */
    private WeatherInfo weatherInfo;
    private NowBean nowBean;
    private ArrayList<DailyForecastBean> dailyForecasts;
    private ArrayList<HourlyForecastBean> hourlyForecasts;
    private ArrayList<LifestyleBean> lifestyles;
    /**
     * Holds the last browser URL built by handleFunctionClick; it is written and read only inside
     * that method.
     */
    private String jumpUrl;

    /**
     * One callback shared by every ARouter navigation this adapter starts.
     */
    private NavigationCallback navigationCallback = new DefaultFunctionConfig.FunctionCallback();
    private Context context;
    private ArrayList<HomeFunctionItem> functionItems;

    public HomeFunctionAdapter(Context context, ArrayList<HomeFunctionItem> functionItems) {
        this.context = context;
        this.functionItems = functionItems;
    }

    /**
     * Only stores the references and does not notify the adapter. That is enough because the
     * values are read when a row is clicked, not when it is bound.
     */
    public void setWeatherData(WeatherInfo weatherInfo, NowBean nowBean,
                               ArrayList<DailyForecastBean> dailyForecasts,
                               ArrayList<HourlyForecastBean> hourlyForecasts,
                               ArrayList<LifestyleBean> lifestyleBeans) {
        this.weatherInfo = weatherInfo;
        this.nowBean = nowBean;
        this.dailyForecasts = dailyForecasts;
        this.hourlyForecasts = hourlyForecasts;
        this.lifestyles = lifestyleBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type decides which holder it gets, so it must be TYPE_TITLE or another
        // value, and anything but TYPE_TITLE gets a content row.
        return functionItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return functionItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view;
        // Despite its name, the second argument is the view type returned by getItemViewType.
        // TYPE_ITEM, and any other non-title value, fall to the content layout.
        if (position != TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_function_content, parent, false);
            return new ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_function_title, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = ((TitleViewHolder) holder);
            // The first row has no divider above it.
            titleViewHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            titleViewHolder.titleText.setText(functionItems.get(position).getName());
            // Group id 1 shows no more link and gets a null listener. The null also clears any
            // listener left on a recycled holder from another group.
            titleViewHolder.moreText.setVisibility(functionItems.get(position).getId() != 1 ? View.VISIBLE : View.GONE);
            titleViewHolder.titleLayout.setOnClickListener(functionItems.get(position).getId() == 1 ? null
                    : new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    openMore(functionItems.get(position).getId());
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            final HomeFunctionItem item = functionItems.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.nameText.setText(item.getName());
            itemViewHolder.contentText.setText(item.getDescContent());
            itemViewHolder.iconImage.setImageResource(item.getImageId());
            // Native items carry a route path for navigateTo; all other items carry a web URL for
            // handleFunctionClick.
            itemViewHolder.contentLayout.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (item.isJumpNative()) {
                                navigateTo(item.getActionUrl());
                            } else {
                                handleFunctionClick(item);
                            }
                        }
                    });
        }
    }

    /**
     * Opens the more screen at the group, with the weather once it has loaded.
     */
    private void openMore(int group) {
        // Only weatherInfo is checked; the other weather fields go along as setWeatherData left
        // them.
        if (weatherInfo == null) {
            Navigator.getInstance().navigateToMore(group);
        } else {
            Navigator.getInstance().navigateToMoreWithWeather(group, weatherInfo, nowBean, dailyForecasts, hourlyForecasts, lifestyles);
        }
    }

    private void handleFunctionClick(HomeFunctionItem item) {
        // A user or enterprise id of zero or less becomes an empty string. With user 42 and no
        // enterprise, the suffix after the token is &userID=42&entID=.
        String token = CommonUtils.getToken();
        String userId = CommonUtils.getLoginUserId() > 0 ? "" + CommonUtils.getLoginUserId() : "";
        String entId = CommonUtils.getLoginEntId() > 0 ? "" + CommonUtils.getLoginEntId() : "";
        int userType = CommonUtils.getLoginType();
        // Matching is on the whole URL, and actionUrl must be non-null because a switch on a null
        // String throws NullPointerException. Each listed URL ends in token=, so the appended
        // token becomes that parameter's value.
        switch (item.getActionUrl()) {
            case "https://citizens-hall.example/YC_citizensHall/views/service/declaration/declare_home_wx.html?accessType=6&token=":
            case "https://citizens-hall.example/YC_citizensHall/views/service/declaration/appTheMatters.html?accessType=6&token=":
                jumpUrl = item.getActionUrl() + token + "&userID=" + userId + "&entID=" + entId;
                Navigator.getInstance().navigateToBrowser(item.getName(), jumpUrl);
                break;
            case "https://citizens-hall.example/YC_citizensHall/views/service/myReservation/Reservation_home3.html?accessType=6&token=":
            case "https://citizens-hall.example/YC_citizensHall/views/service/runQuery/queryList.html?accessType=6&token=":
                jumpUrl = item.getActionUrl() + token + "&userID=" + userId + "&entID=" + entId;
                // These two pages open only when AuthorityUtil.checkAuthority returns true;
                // otherwise the click does nothing here.
                if (AuthorityUtil.checkAuthority("")) {
                    Navigator.getInstance().navigateToBrowser(item.getName(), jumpUrl);
                }
                break;
            case "https://citizens-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token=":
                // This page also gets the login type and a fixed reportType of 1. For example,
                // login type 2 adds &userType=2&reportType=1.
                jumpUrl = item.getActionUrl() + token + "&userID=" + userId + "&entID=" + entId + "&userType=" + userType + "&reportType=1";
                if (AuthorityUtil.checkAuthority("")) {
                    Navigator.getInstance().navigateToBrowser(item.getName(), jumpUrl);
                }
                break;
            default:
                // Any other URL opens unchanged, with no token or ids.
                Navigator.getInstance().navigateToBrowser(item.getName(), item.getActionUrl());
        }
    }


    private void navigateTo(String url) {
        // An empty or null route is ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("/home/weather_details".equals(url)) {
            // The weather detail route goes through Navigator rather than ARouter, so the cached
            // forecast data can travel with it.
            Navigator.getInstance().navigateToWeatherDetails(weatherInfo, nowBean, dailyForecasts, hourlyForecasts, lifestyles);
            return;
        } else {
            // Users whose login type is above 1 get a toast instead of the fund detail screen.
            if ("/home/fund_details".equals(url) && CommonUtils.getLoginType() > 1) {
                ToastUtils.showToast("仅供个人用户查询");
                return;
            }
        }
        // No context is given to ARouter, and the outcome of the navigation is reported to
        // navigationCallback.
        ARouter.getInstance().build(url).navigation((Context) null, navigationCallback);
    }


    /**
     * Holds the views of one content row; contentLayout is the click target.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, contentText;
        ImageView iconImage;
        RelativeLayout contentLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_function_name);
            contentText = itemView.findViewById(R.id.tv_function_content);
            iconImage = itemView.findViewById(R.id.iv_home_function);
            contentLayout = itemView.findViewById(R.id.rl_home_function_content);
        }
    }


    /**
     * Holds a title row; titleLayout takes the click that opens the more screen.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, moreText;
        View divider;
        LinearLayout titleLayout;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_home_title);
            titleLayout = itemView.findViewById(R.id.ll_title);
            moreText = itemView.findViewById(R.id.tv_more);
            divider = itemView.findViewById(R.id.view_line);
        }
    }
}
