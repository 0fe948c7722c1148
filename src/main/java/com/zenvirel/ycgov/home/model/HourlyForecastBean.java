/*
 * Holds one hourly forecast entry as a mutable bean that can be passed between Android components
 * in a Parcel. Only condTxt, tmp and time are written and read by the Parcel methods, in that
 * order. The Object-typed fields are not carried, so a copy rebuilt through CREATOR has them null.
 */
package com.zenvirel.ycgov.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HourlyForecastBean implements Parcelable {

    /**
     * Typed as Object, so callers must check or cast whatever was stored here; this field and the
     * other Object fields are not parcelled.
     */
    private Object windSpd;
    private Object cloud;
    private String condTxt;
    private Object hum;
    private Object windSc;
    private Object pres;
    private String tmp;
    private Object dew;
    private String time;
    private Object windDir;

    public HourlyForecastBean() {
    }

    /**
     * Reads strings in the same order writeToParcel writes them (condTxt, tmp, time); changing one
     * side without the other puts values into the wrong fields.
     */
    protected HourlyForecastBean(Parcel in) {
        condTxt = in.readString();
        tmp = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in HourlyForecastBean(Parcel).
        dest.writeString(condTxt);
        dest.writeString(tmp);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        // None of the written values are file descriptors, so no special content flags are
        // reported.
        return 0;
    }

    /**
     * The Android framework uses this to rebuild instances and arrays; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<HourlyForecastBean> CREATOR = new Creator<HourlyForecastBean>() {
        @Override
        public HourlyForecastBean createFromParcel(Parcel in) {
            return new HourlyForecastBean(in);
        }

        @Override
        public HourlyForecastBean[] newArray(int size) {
            return new HourlyForecastBean[size];
        }
    };

    public Object getWindSpd() {
        return windSpd;
    }

    public void setWindSpd(Object windSpd) {
        this.windSpd = windSpd;
    }

    public Object getCloud() {
        return cloud;
    }

    public void setCloud(Object cloud) {
        this.cloud = cloud;
    }

    public String getCondTxt() {
        return condTxt;
    }

    public void setCondTxt(String condTxt) {
        this.condTxt = condTxt;
    }

    public Object getHum() {
        return hum;
    }

    public void setHum(Object hum) {
        this.hum = hum;
    }

    public Object getWindSc() {
        return windSc;
    }

    public void setWindSc(Object windSc) {
        this.windSc = windSc;
    }

    public Object getPres() {
        return pres;
    }

    public void setPres(Object pres) {
        this.pres = pres;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public Object getDew() {
        return dew;
    }

    public void setDew(Object dew) {
        this.dew = dew;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Object getWindDir() {
        return windDir;
    }

    public void setWindDir(Object windDir) {
        this.windDir = windDir;
    }
}
