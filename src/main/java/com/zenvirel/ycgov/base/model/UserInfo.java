/*
 * Holds a logged-in user's profile and recipient details, plus an online flag, a login type and an
 * authorization flag, and makes them Parcelable for passing between Android components. The parcel
 * order is not the declaration order, because realName is written after the online byte, and the
 * Parcel constructor follows that same order. authFlag is kept as an int here, while Ent keeps its
 * authorization flag as a boolean.
 */
package com.zenvirel.ycgov.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /*
     * 	用户id
     * */
    public int userID;

    /*
     * 真实姓名
     * */
    public String realName;

    /*
     * 	身份证
     * */
    public String IDCard;

    /*
     * 收件人画面-收件地址
     * */
    public String address;

    /*
     * 收件人画面-邮箱
     * */
    public String email;

    /*
     * 收件人画面-收件人
     * */
    public String receiver;

    /*
     * 收件人画面-收件地址
     * */
    public String deliveryAddress;

    /*
     * 收件人画面-邮政编码
     * */
    public String postcode;

    /*
     * 收件人画面-联系电话
     * */
    public String receiverTel;

    /*
     * 照片
     * */
    public String photo;

    /*
     * 是否在线(0-不在线;1-在线)
     * */
    public boolean online;

    /*
     * 登录方式(1-身份证;5-手机)
     * */
    public int type;

    /*
     * 用户授权标识:1-授权；0-未授权
     * */
    public int authFlag;

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public UserInfo() {
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stores any int; nothing checks it against the login codes.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the value as given; nothing limits it to 0 or 1.
     */
    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format: userID, then eight strings from IDCard to photo, then online
     * as one byte, then realName, type and authFlag. The constructor must read the same fields in
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userID);
        dest.writeString(this.IDCard);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.receiver);
        dest.writeString(this.deliveryAddress);
        dest.writeString(this.postcode);
        dest.writeString(this.receiverTel);
        dest.writeString(this.photo);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeString(this.realName);
        dest.writeInt(this.type);
        dest.writeInt(this.authFlag);
    }

    /**
     * Mirrors writeToParcel field for field. realName is read after the online byte, not second,
     * because that is where it was written.
     */
    protected UserInfo(Parcel in) {
        this.userID = in.readInt();
        this.IDCard = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        this.receiver = in.readString();
        this.deliveryAddress = in.readString();
        this.postcode = in.readString();
        this.receiverTel = in.readString();
        this.photo = in.readString();
        // Any nonzero byte becomes true, which matches the 1 or 0 written for true or false.
        this.online = in.readByte() != 0;
        this.realName = in.readString();
        // type and authFlag are read as plain ints, so any value written comes back unchanged, not
        // only the codes listed on the fields.
        this.type = in.readInt();
        this.authFlag = in.readInt();
    }

    /**
     * Lets the platform rebuild UserInfo objects through the protected constructor, and allocate
     * arrays whose slots start as null.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
