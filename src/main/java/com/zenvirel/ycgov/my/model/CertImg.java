/*
 * Parcelable pair of certificate image path strings, so instances can travel inside Android
 * bundles and intents. The parcel constructor reads the two strings in the same order
 * writeToParcel writes them.
 */
package com.zenvirel.ycgov.my.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CertImg implements Parcelable {

    public String certPath;
    public String certWaterPath;

    /**
     * Order must match writeToParcel, certPath then certWaterPath; swapping one side would swap
     * the two values after a round trip.
     */
    protected CertImg(Parcel in) {
        certPath = in.readString();
        certWaterPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(certPath);
        parcel.writeString(certWaterPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable, and PapersInfo uses it to rebuild each element of its certImgList.
     */
    public static final Creator<CertImg> CREATOR = new Creator<CertImg>() {
        @Override
        public CertImg createFromParcel(Parcel in) {
            return new CertImg(in);
        }

        @Override
        public CertImg[] newArray(int size) {
            return new CertImg[size];
        }
    };

    /**
     * Leaves both paths null until the setters or public fields are used.
     */
    public CertImg() {}

    public CertImg(String certPath, String certWaterPath) {
        this.certPath = certPath;
        this.certWaterPath = certWaterPath;
    }

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getCertWaterPath() {
        return certWaterPath;
    }

    public void setCertWaterPath(String certWaterPath) {
        this.certWaterPath = certWaterPath;
    }
}
