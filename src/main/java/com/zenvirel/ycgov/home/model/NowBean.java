/*
 * Holds current weather conditions as a mutable bean that can be parcelled. Five String fields,
 * windSpd, condTxt, pres, tmp and windDir, go through the Parcel in that order, both in the Parcel
 * constructor and in writeToParcel. The six Object fields (cloud, hum, vis, windSc, pcpn, fl) are
 * left out and are null on a copy rebuilt by CREATOR.
 */
package com.zenvirel.ycgov.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NowBean implements Parcelable{

    /**
     * Wind speed, pressure and direction are Strings here, whereas HourlyForecastBean types its
     * wind speed and direction and its pressure as Object.
     */
    private String windSpd;
    private Object cloud;
    private String condTxt;
    private Object hum;
    private Object vis;
    private Object windSc;
    private String pres;
    private Object pcpn;
    private Object fl;
    private String tmp;
    private String windDir;

    public NowBean() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly: windSpd, condTxt, pres, tmp,
     * windDir.
     */
    protected NowBean(Parcel in) {
        windSpd = in.readString();
        condTxt = in.readString();
        pres = in.readString();
        tmp = in.readString();
        windDir = in.readString();
    }

    /**
     * Used by the Android framework to recreate instances from a Parcel; it calls the protected
     * constructor.
     */
    public static final Creator<NowBean> CREATOR = new Creator<NowBean>() {
        @Override
        public NowBean createFromParcel(Parcel in) {
            return new NowBean(in);
        }

        @Override
        public NowBean[] newArray(int size) {
            return new NowBean[size];
        }
    };

    public String getWindSpd() {
        return windSpd;
    }

    public void setWindSpd(String windSpd) {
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

    public Object getVis() {
        return vis;
    }

    public void setVis(Object vis) {
        this.vis = vis;
    }

    public Object getWindSc() {
        return windSc;
    }

    public void setWindSc(Object windSc) {
        this.windSc = windSc;
    }

    public String getPres() {
        return pres;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public Object getPcpn() {
        return pcpn;
    }

    public void setPcpn(Object pcpn) {
        this.pcpn = pcpn;
    }

    public Object getFl() {
        return fl;
    }

    public void setFl(Object fl) {
        this.fl = fl;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public String getWindDir() {
        return windDir;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with NowBean(Parcel); swapping two writes silently swaps the two
        // fields on the receiving side.
        dest.writeString(windSpd);
        dest.writeString(condTxt);
        dest.writeString(pres);
        dest.writeString(tmp);
        dest.writeString(windDir);
    }
}
