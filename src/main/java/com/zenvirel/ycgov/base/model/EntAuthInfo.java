/*
 * Carries an enterprise's authorization details as seven nullable strings and makes them
 * Parcelable, so Android can pass them between components. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. The platform uses the CREATOR field to rebuild instances from a parcel.
 */
package com.zenvirel.ycgov.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EntAuthInfo implements Parcelable {

    /*
     * 法定代表人姓名/定值
     * */
    public String legalName;

    /*
     * 法定代表人手机号/定值
     * */
    public String legalPhone;

    /*
     * 企业地址
     * */
    public String address;

    /*
     * 企业名称
     * */
    public String entName;

    /*
     * 统一信用代码/定值
     * */
    public String uniqueCode;

    /*
     * 法定代表人身份证号码/定值
     * */
    public String legalIDCard;

    /*
     * 手机号码/定值
     * */
    public String bindPhone;

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setLegalIDCard(String legalIDCard) {
        this.legalIDCard = legalIDCard;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order is the parcel format: legalName, legalPhone, address, entName, uniqueCode,
     * legalIDCard, bindPhone. A new field must be written at one position here and read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.legalName);
        dest.writeString(this.legalPhone);
        dest.writeString(this.address);
        dest.writeString(this.entName);
        dest.writeString(this.uniqueCode);
        dest.writeString(this.legalIDCard);
        dest.writeString(this.bindPhone);
    }

    public EntAuthInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, and a string written as
     * null comes back as null.
     */
    protected EntAuthInfo(Parcel in) {
        this.legalName = in.readString();
        this.legalPhone = in.readString();
        this.address = in.readString();
        this.entName = in.readString();
        this.uniqueCode = in.readString();
        this.legalIDCard = in.readString();
        this.bindPhone = in.readString();
    }

    public static final Parcelable.Creator<EntAuthInfo> CREATOR = new Parcelable.Creator<EntAuthInfo>() {
        @Override
        public EntAuthInfo createFromParcel(Parcel source) {
            return new EntAuthInfo(source);
        }

        @Override
        public EntAuthInfo[] newArray(int size) {
            return new EntAuthInfo[size];
        }
    };
}
