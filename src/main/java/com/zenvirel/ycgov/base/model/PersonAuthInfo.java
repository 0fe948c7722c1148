/*
 * Carries a person's real name, ID card number and phone as a Parcelable, so it can be passed
 * between Android components. The three strings are written and read back in one fixed order:
 * realName, IDCard, phone.
 */
package com.zenvirel.ycgov.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonAuthInfo implements Parcelable {

    /*
     * 真实姓名/定值
     * */
    public String realName;

    /*
     * 身份证/定值
     * */
    public String IDCard;

    /*
     * 手机号码/定值
     * */
    public String phone;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realName);
        dest.writeString(this.IDCard);
        dest.writeString(this.phone);
    }

    public PersonAuthInfo() {
    }

    /**
     * Must read in the write order; because all three fields are strings, swapping two reads would
     * swap those fields with no error.
     */
    protected PersonAuthInfo(Parcel in) {
        this.realName = in.readString();
        this.IDCard = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PersonAuthInfo> CREATOR = new Parcelable.Creator<PersonAuthInfo>() {
        @Override
        public PersonAuthInfo createFromParcel(Parcel source) {
            return new PersonAuthInfo(source);
        }

        @Override
        public PersonAuthInfo[] newArray(int size) {
            return new PersonAuthInfo[size];
        }
    };
}
