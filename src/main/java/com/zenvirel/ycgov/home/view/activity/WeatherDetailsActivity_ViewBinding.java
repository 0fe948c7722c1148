/*
 * Butter Knife binding for WeatherDetailsActivity. The constructor resolves twenty views by id and
 * writes them into the activity's package-visible fields, then hooks the back icon to
 * onViewClicked through a debouncing listener. unbind reverses this: it clears every field,
 * detaches the listener and marks itself spent, so a second call throws. The fields set here must
 * match the activity's @BindView fields, and a view id absent from the layout makes construction
 * throw.
 */
package com.zenvirel.ycgov.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvirel.ycgov.R;

public class WeatherDetailsActivity_ViewBinding<T extends WeatherDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its listener; the view is not used otherwise.
     */
    private View backButton;

    /**
     * target is final because the anonymous listener below captures it.
     */
    @UiThread
    public WeatherDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the stated
        // class; the quoted text names the field in that error.
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        target.tvWeatherState = Utils.findRequiredViewAsType(source, R.id.tv_weather_state, "field 'tvWeatherState'", TextView.class);
        target.tvCurrentTmp = Utils.findRequiredViewAsType(source, R.id.tv_current_tmp, "field 'tvCurrentTmp'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvMaxTmp1 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp1, "field 'tvMaxTmp1'", TextView.class);
        target.tvMinTmp1 = Utils.findRequiredViewAsType(source, R.id.tv_min_tmp1, "field 'tvMinTmp1'", TextView.class);
        target.tvMaxTmp2 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp2, "field 'tvMaxTmp2'", TextView.class);
        target.tvMinTmp2 = Utils.findRequiredViewAsType(source, R.id.tv_min_tmp2, "field 'tvMinTmp2'", TextView.class);
        target.tvMaxTmp3 = Utils.findRequiredViewAsType(source, R.id.tv_max_tmp3, "field 'tvMaxTmp3'", TextView.class);
        target.tvMinTmp3 = Utils.findRequiredViewAsType(source, R.id.tv_min_tmp3, "field 'tvMinTmp3'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.ivTomorrowIcon = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_icon, "field 'ivTomorrowIcon'", ImageView.class);
        target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
        target.ivAfterIcon = Utils.findRequiredViewAsType(source, R.id.iv_after_icon, "field 'ivAfterIcon'", ImageView.class);
        target.tvExponent = Utils.findRequiredViewAsType(source, R.id.tv_exponent, "field 'tvExponent'", TextView.class);
        target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tvAirQuality'", TextView.class);
        target.tvAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_air_pressure, "field 'tvAirPressure'", TextView.class);
        target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
        target.tvUltraviolet = Utils.findRequiredViewAsType(source, R.id.tv_ultraviolet, "field 'tvUltraviolet'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back handler takes no arguments, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the check and the clearing use one value, and this.target is
        // nulled last so the check catches any later call.
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views of a discarded layout.
        target.tvCityName = null;
        target.tvWeatherState = null;
        target.tvCurrentTmp = null;
        target.tvDate1 = null;
        target.tvMaxTmp1 = null;
        target.tvMinTmp1 = null;
        target.tvMaxTmp2 = null;
        target.tvMinTmp2 = null;
        target.tvMaxTmp3 = null;
        target.tvMinTmp3 = null;
        target.tvDate2 = null;
        target.ivTomorrowIcon = null;
        target.tvDate3 = null;
        target.ivAfterIcon = null;
        target.tvExponent = null;
        target.tvAirQuality = null;
        target.tvAirPressure = null;
        target.tvWindSpeed = null;
        target.tvUltraviolet = null;
        target.recycler = null;

        // Removing the listener matters because it captures the activity, which an attached view
        // would otherwise keep reachable.
        backButton.setOnClickListener(null);
        backButton = null;

        this.target = null;
    }
}
