/*
 * Two-string holder that can be passed between screens as a Parcelable; HomeMoreActivity reads a
 * list of them from its intent.
 */
package com.zenvirel.ycgov.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lifestyle index of the forecast: its short verdict (brf) and its advice (txt).
 */
public class LifestyleBean implements Parcelable {
    private String brf;
    private String txt;

    public LifestyleBean() {
    }

    protected LifestyleBean(Parcel in) {
        // Reads brf then txt, the order writeToParcel writes them; swapping either side swaps the
        // values.
        brf = in.readString();
        txt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brf);
        dest.writeString(txt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so getParcelableArrayListExtra can rebuild each item.
     */
    public static final Creator<LifestyleBean> CREATOR = new Creator<LifestyleBean>() {
        @Override
        public LifestyleBean createFromParcel(Parcel in) {
            return new LifestyleBean(in);
        }

        @Override
        public LifestyleBean[] newArray(int size) {
            return new LifestyleBean[size];
        }
    };

    public String getBrf() {
        return brf;
    }

    public void setBrf(String brf) {
        this.brf = brf;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
