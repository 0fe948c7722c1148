/*
 * Aggregates one location's weather: current conditions as a NowBean, hourly, daily and lifestyle
 * lists, plus location and status strings. Only the four Strings loc, uPdateTimeLabel, location
 * and status pass through a Parcel, in that order. The now field and the three lists are not
 * written, so an instance rebuilt from a Parcel has them null, even though NowBean and
 * HourlyForecastBean are Parcelable themselves. The setters store the given lists and the getters
 * return them.
 */
package com.zenvirel.ycgov.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WeatherInfo implements Parcelable {

    private String loc;
    private String uPdateTimeLabel;
    private NowBean now;
    private String location;
    private String status;
    /**
     * Field and accessor types are ArrayList rather than List, so another List implementation has
     * to be copied into an ArrayList before it can be set.
     */
    private ArrayList<HourlyForecastBean> hourlyForecast;
    private ArrayList<DailyForecastBean> dailyForecast;
    private ArrayList<LifestyleBean> lifestyle;


    public WeatherInfo() {
    }

    /**
     * Reads loc, uPdateTimeLabel, location and status in the same order writeToParcel writes them.
     */
    protected WeatherInfo(Parcel in) {
        loc = in.readString();
        uPdateTimeLabel = in.readString();
        location = in.readString();
        status = in.readString();
    }

    public static final Creator<WeatherInfo> CREATOR = new Creator<WeatherInfo>() {
        @Override
        public WeatherInfo createFromParcel(Parcel in) {
            return new WeatherInfo(in);
        }

        @Override
        public WeatherInfo[] newArray(int size) {
            return new WeatherInfo[size];
        }
    };

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getUPdateTimeLabel() {
        return uPdateTimeLabel;
    }

    public void setUPdateTimeLabel(String uPdateTimeLabel) {
        this.uPdateTimeLabel = uPdateTimeLabel;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<HourlyForecastBean> getHourlyForecast() {
        return hourlyForecast;
    }

    public void setHourlyForecast(ArrayList<HourlyForecastBean> hourlyForecast) {
        this.hourlyForecast = hourlyForecast;
    }

    public ArrayList<DailyForecastBean> getDailyForecast() {
        return dailyForecast;
    }

    public void setDailyForecast(ArrayList<DailyForecastBean> dailyForecast) {
        this.dailyForecast = dailyForecast;
    }

    public ArrayList<LifestyleBean> getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(ArrayList<LifestyleBean> lifestyle) {
        this.lifestyle = lifestyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in WeatherInfo(Parcel).
        dest.writeString(loc);
        dest.writeString(uPdateTimeLabel);
        dest.writeString(location);
        dest.writeString(status);
    }

}
