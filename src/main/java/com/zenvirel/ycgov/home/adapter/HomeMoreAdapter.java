/*
 * Shows the more screen as a RecyclerView over a flat HomeFunctionItem list, where each item's
 * type selects a title row, a gov card (TYPE_GOV) or a plain icon row. Title rows only display
 * text. Card and icon rows send their item either to navigateTo for in-app routes or to
 * handleFunctionClick for browser pages. Weather data set through setWeatherData is kept only to
 * be forwarded when the weather detail route opens, and login data is read from CommonUtils on
 * each click.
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
import com.zenvirel.ycgov.utils.glide.GlideUtils;

import java.util.ArrayList;

public class HomeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_GOV = 2;

    private WeatherInfo weatherInfo;
    private NowBean nowBean;
    private ArrayList<DailyForecastBean> dailyForecasts;
    private ArrayList<HourlyForecastBean> hourlyForecasts;
    private ArrayList<LifestyleBean> lifestyles;
    /**
     * Holds the browser URL last built by handleFunctionClick; it is set and used within that
     * method only.
     */
    private String jumpUrl;

    /**
     * One callback reused for every ARouter navigation started here.
     */
    private NavigationCallback navigationCallback = new DefaultFunctionConfig.FunctionCallback();
    private Context context;
    private ArrayList<HomeFunctionItem> functionItems;

    public HomeMoreAdapter(Context context, ArrayList<HomeFunctionItem> functionItems) {
        this.context = context;
        this.functionItems = functionItems;
    }

    /**
     * Stores the references without notifying the adapter, because the data is read only when a
     * row is clicked.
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
        // Each item supplies its own view type, and onCreateViewHolder receives it.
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
        // The argument named position is the view type. 0 gives a title, 2 gives a gov card, and 1
        // or any other value gives the plain icon row.
        if (position != TYPE_TITLE) {
            if (position == TYPE_GOV) {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_gov_content, parent, false);
                return new GovItemViewHolder(view);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_more_content, parent, false);
                return new ItemViewHolder(view);
            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_more_title, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The item is read once for every holder kind, and the click handlers below capture the
        // item itself, not the position.
        final HomeFunctionItem item = functionItems.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = ((TitleViewHolder) holder);
            titleViewHolder.titleText.setText(item.getName());
            // The first title hides its line container, so the list does not start with a
            // separator.
            titleViewHolder.lineContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else if (holder instanceof GovItemViewHolder) {
            GovItemViewHolder itemViewHolder = (GovItemViewHolder) holder;
            itemViewHolder.nameText.setText(item.getName());
            itemViewHolder.contentText.setText(item.getDescContent());
            // The item's image id is used as the card's background drawable. Context.getDrawable
            // needs API level 21 or higher.
            itemViewHolder.container.setBackground(context.getDrawable(item.getImageId()));
            // Debounced, so a quick second tap on the card is dropped.
            itemViewHolder.container.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (item.isJumpNative()) {
                        navigateTo(item.getActionUrl());
                    } else {
                        handleFunctionClick(item);
                    }
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.contentText.setText(item.getName());
            // The icon is loaded through GlideUtils from the resource id rather than set directly
            // on the view.
            GlideUtils.getInstance().loadResource(context, itemViewHolder.iconImage, item.getImageId());
            // This row uses a plain lambda, so its taps are not debounced. handleItemClick makes
            // the same native or browser choice as the gov card.
            itemViewHolder.container.setOnClickListener(view -> handleItemClick(item, view));
        }
    }

    private void handleItemClick(HomeFunctionItem item, View view) {
        if (item.isJumpNative()) {
            navigateTo(item.getActionUrl());
        } else {
            handleFunctionClick(item);
        }
    }

    private void navigateTo(String url) {
        // Empty or null routes are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The weather detail route goes through Navigator to carry the cached weather fields,
        // which are null if setWeatherData was never called.
        if ("/home/weather_details".equals(url)) {
            Navigator.getInstance().navigateToWeatherDetails(weatherInfo, nowBean, dailyForecasts, hourlyForecasts, lifestyles);
            return;
        }
        // Every other route is built by ARouter with no context, and the shared callback receives
        // the outcome.
        ARouter.getInstance().build(url).navigation((Context) null, navigationCallback);
    }

    private void handleFunctionClick(HomeFunctionItem item) {
        String token = CommonUtils.getToken();
        // Ids of zero or less become empty strings. With user 7 and enterprise 15, the suffix
        // after the token is &userID=7&entID=15.
        String userId = CommonUtils.getLoginUserId() > 0 ? "" + CommonUtils.getLoginUserId() : "";
        String entId = CommonUtils.getLoginEntId() > 0 ? "" + CommonUtils.getLoginEntId() : "";
        int userType = CommonUtils.getLoginType();
        // Each case is one full URL ending in token=, so the token lands as that parameter's
        // value. actionUrl must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getActionUrl()) {
            case "https://citizens-hall.example/YC_citizensHall/views/service/declaration/declare_home_wx.html?accessType=6&token=":
            case "https://citizens-hall.example/YC_citizensHall/views/service/declaration/appTheMatters.html?accessType=6&token=":
                jumpUrl = item.getActionUrl() + token + "&userID=" + userId + "&entID=" + entId;
                Navigator.getInstance().navigateToBrowser(item.getName(), jumpUrl);
                break;
            case "https://citizens-hall.example/YC_citizensHall/views/service/myReservation/Reservation_home3.html?accessType=6&token=":
            case "https://citizens-hall.example/YC_citizensHall/views/service/runQuery/queryList.html?accessType=6&token=":
                jumpUrl = item.getActionUrl() + token + "&userID=" + userId + "&entID=" + entId;
                // Nothing opens for these two pages when AuthorityUtil.checkAuthority returns
                // false.
                if (AuthorityUtil.checkAuthority("")) {
                    Navigator.getInstance().navigateToBrowser(item.getName(), jumpUrl);
                }
                break;
            case "https://citizens-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token=":
                // Adds the login type and reportType=1 on top of the common parameters.
                jumpUrl = item.getActionUrl() + token + "&userID=" + userId + "&entID=" + entId + "&userType=" + userType + "&reportType=1";
                if (AuthorityUtil.checkAuthority("")) {
                    Navigator.getInstance().navigateToBrowser(item.getName(), jumpUrl);
                }
                break;
            default:
                // Unlisted URLs open as stored, without login parameters.
                Navigator.getInstance().navigateToBrowser(item.getName(), item.getActionUrl());
        }
    }


    /**
     * Plain icon row; container is the click target.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        ImageView iconImage;
        RelativeLayout container;

        ItemViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            iconImage = itemView.findViewById(R.id.iv_icon);
            container = itemView.findViewById(R.id.rl_home_more_content);
        }
    }

    /**
     * Card row for TYPE_GOV items; its container shows the item image as a background and takes
     * the click.
     */
    static class GovItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, contentText;
        RelativeLayout container;

        GovItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_function_name);
            contentText = itemView.findViewById(R.id.tv_function_content);
            container = itemView.findViewById(R.id.rl_home_function_content);
        }
    }

    /**
     * Title row; lineContainer wraps the separator that is hidden on the first row.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        RelativeLayout lineContainer;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            lineContainer = itemView.findViewById(R.id.rl_line);
        }
    }
}
