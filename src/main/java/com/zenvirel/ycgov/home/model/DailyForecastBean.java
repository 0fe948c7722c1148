/*
 * Holds one day of forecast values and can be passed between Android components as a Parcelable.
 * Most fields are typed Object and are only stored and returned. Only the four string fields date,
 * condTxtN, tmpMax and tmpMin are written to a Parcel and read back. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR is what the platform calls to rebuild
 * one instance or allocate an array.
 */
package com.zenvirel.ycgov.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyForecastBean implements Parcelable {

    private String date;
    /**
     * The Object-typed fields accept whatever their setters receive and are never parcelled, so
     * they are null on any copy made from a Parcel.
     */
    private Object ss;
    private Object hum;
    private Object vis;
    private Object pres;
    private Object mr;
    private Object pcpn;
    private Object ms;
    private String condTxtN;
    private String tmpMax;
    private Object windDir;
    private Object condTxtD;
    private Object windSpd;
    private Object pop;
    private Object windSc;
    private Object uvIndex;
    private String tmpMin;
    private Object sr;

    /**
     * Leaves every field null; callers then fill the bean through the setters.
     */
    public DailyForecastBean() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Swapping any two
     * reads would silently put values in the wrong fields.
     */
    protected DailyForecastBean(Parcel in) {
        date = in.readString();
        condTxtN = in.readString();
        tmpMax = in.readString();
        tmpMin = in.readString();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getSs() {
        return ss;
    }

    public void setSs(Object ss) {
        this.ss = ss;
    }

    public Object getHum() {
        return hum;
    }

    public void setHum(Object hum) {
        this.hum = hum;
    }

    public Object getVis() {
        return vis;
    }

    public void setVis(Object vis) {
        this.vis = vis;
    }

    public Object getPres() {
        return pres;
    }

    public void setPres(Object pres) {
        this.pres = pres;
    }

    public Object getMr() {
        return mr;
    }

    public void setMr(Object mr) {
        this.mr = mr;
    }

    public Object getPcpn() {
        return pcpn;
    }

    public void setPcpn(Object pcpn) {
        this.pcpn = pcpn;
    }

    public Object getMs() {
        return ms;
    }

    public void setMs(Object ms) {
        this.ms = ms;
    }

    public String getCondTxtN() {
        return condTxtN;
    }

    public void setCondTxtN(String condTxtN) {
        this.condTxtN = condTxtN;
    }

    public String getTmpMax() {
        return tmpMax;
    }

    public void setTmpMax(String tmpMax) {
        this.tmpMax = tmpMax;
    }

    public Object getWindDir() {
        return windDir;
    }

    public void setWindDir(Object windDir) {
        this.windDir = windDir;
    }

    public Object getCondTxtD() {
        return condTxtD;
    }

    public void setCondTxtD(Object condTxtD) {
        this.condTxtD = condTxtD;
    }

    public Object getWindSpd() {
        return windSpd;
    }

    public void setWindSpd(Object windSpd) {
        this.windSpd = windSpd;
    }

    public Object getPop() {
        return pop;
    }

    public void setPop(Object pop) {
        this.pop = pop;
    }

    public Object getWindSc() {
        return windSc;
    }

    public void setWindSc(Object windSc) {
        this.windSc = windSc;
    }

    public Object getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(Object uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getTmpMin() {
        return tmpMin;
    }

    public void setTmpMin(String tmpMin) {
        this.tmpMin = tmpMin;
    }

    public Object getSr() {
        return sr;
    }

    public void setSr(Object sr) {
        this.sr = sr;
    }

    @Override
    public int describeContents() {
        // Zero, because nothing written to the Parcel is a file descriptor or other special
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(condTxtN);
        dest.writeString(tmpMax);
        dest.writeString(tmpMin);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; the platform looks
     * it up by that name to rebuild instances.
     */
    public static final Creator<DailyForecastBean> CREATOR = new Creator<DailyForecastBean>() {

        @Override
        public DailyForecastBean createFromParcel(Parcel in) {
            return new DailyForecastBean(in);
        }

        @Override
        public DailyForecastBean[] newArray(int size) {
            return new DailyForecastBean[size];
        }
    };
}
