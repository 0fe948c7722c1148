/*
 * Holds an enterprise's profile and recipient details and makes them Parcelable, so they can
 * travel in Android bundles or intents: an int id, eleven strings and an online flag.
 * writeToParcel and the Parcel constructor share one positional format, with the id first, then
 * the strings, then the boolean as a single byte. A field that is added or moved must be changed
 * in both places, or every field after it is read into the wrong slot.
 */
package com.zenvirel.ycgov.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EntInfo implements Parcelable {

    /*
     * 	企业id
     * */
    public int entID;

    /*
     * 统一社会信用代码
     * */
    public String uniqueCode;

    /*
     * 企业名称
     * */
    public String entName;

    /*
     * 企业联系电话
     * */
    public String phone;

    /*
     * 	法定代表人身份证
     * */
    public String legalIDCard;

    /*
     * 企业地址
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

    public void setEntID(int entID) {
        this.entID = entID;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLegalIDCard(String legalIDCard) {
        this.legalIDCard = legalIDCard;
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

    public EntInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only positions matter, not names: entID, then the eleven strings from uniqueCode to photo,
     * then online.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.entID);
        dest.writeString(this.uniqueCode);
        dest.writeString(this.entName);
        dest.writeString(this.phone);
        dest.writeString(this.legalIDCard);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.receiver);
        dest.writeString(this.deliveryAddress);
        dest.writeString(this.postcode);
        dest.writeString(this.receiverTel);
        dest.writeString(this.photo);
        // Stores online as one byte, 1 for true and 0 for false.
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a parcel with a different layout
     * puts values into the wrong fields.
     */
    protected EntInfo(Parcel in) {
        this.entID = in.readInt();
        this.uniqueCode = in.readString();
        this.entName = in.readString();
        this.phone = in.readString();
        this.legalIDCard = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        this.receiver = in.readString();
        this.deliveryAddress = in.readString();
        this.postcode = in.readString();
        this.receiverTel = in.readString();
        this.photo = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back as true and a written 0 as
        // false.
        this.online = in.readByte() != 0;
    }

    /**
     * The platform calls createFromParcel to rebuild an EntInfo, and newArray to allocate an array
     * of the given size whose slots start as null.
     */
    public static final Parcelable.Creator<EntInfo> CREATOR = new Parcelable.Creator<EntInfo>() {
        @Override
        public EntInfo createFromParcel(Parcel source) {
            return new EntInfo(source);
        }

        @Override
        public EntInfo[] newArray(int size) {
            return new EntInfo[size];
        }
    };
}
