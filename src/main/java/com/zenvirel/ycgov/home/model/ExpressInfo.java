/*
 * Plain record of one parcel, with twenty-three string fields, that can travel between screens as
 * a Parcelable. writeToParcel writes every field in a fixed order. CREATOR rebuilds the object
 * through the Parcel constructor, which reads the same count back into the all-fields constructor.
 * The two orders must match exactly, or values land in the wrong fields. Only some fields have
 * getters; the rest are read directly.
 */
package com.zenvirel.ycgov.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcel sent to the user, under the field names of getUserExpress's JSON.
 */
public class ExpressInfo implements Parcelable {

    public String id;
    public String isNewRecord;
    public String remarks;
    public String createDate;
    public String updateDate;
    public String officeNumber;
    public String name;
    public String phone;
    public String postCode;
    public String street;
    public String address;
    public String txLogisticID;
    public String postNumber;
    public String status;
    public String office;
    public String user;
    public String goodsategory;
    public String emsMsgName;
    public String emsMsgPhone;
    public String operationDate;
    public String mailingPhone;
    public String mailingAddress;
    public String source;

    public ExpressInfo() {
    }

    /**
     * Parameter order here is the wire order: a new field must be added here, in the Parcel
     * constructor's reads and in writeToParcel's array, at the same position.
     */
    public ExpressInfo(String id, String isNewRecord, String remarks, String createDate, String updateDate, String officeNumber, String name, String phone, String postCode, String street, String address, String txLogisticID, String postNumber, String status, String office, String user, String goodsategory, String emsMsgName, String emsMsgPhone, String operationDate, String mailingPhone, String mailingAddress, String source) {
        this.id = id;
        this.isNewRecord = isNewRecord;
        this.remarks = remarks;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.officeNumber = officeNumber;
        this.name = name;
        this.phone = phone;
        this.postCode = postCode;
        this.street = street;
        this.address = address;
        this.txLogisticID = txLogisticID;
        this.postNumber = postNumber;
        this.status = status;
        this.office = office;
        this.user = user;
        this.goodsategory = goodsategory;
        this.emsMsgName = emsMsgName;
        this.emsMsgPhone = emsMsgPhone;
        this.operationDate = operationDate;
        this.mailingPhone = mailingPhone;
        this.mailingAddress = mailingAddress;
        this.source = source;
    }

    protected ExpressInfo(Parcel in) {
        // Java evaluates arguments left to right, so the first readString fills id and the
        // twenty-third fills source.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Writes the fields in the order of the all-fields constructor, which the Parcel one reads
     * them back through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (String value : new String[]{id, isNewRecord, remarks, createDate, updateDate, officeNumber, name, phone,
                postCode, street, address, txLogisticID, postNumber, status, office, user, goodsategory, emsMsgName,
                emsMsgPhone, operationDate, mailingPhone, mailingAddress, source}) {
            // writeString accepts null and readString gives it back, so missing fields survive the
            // round trip.
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        // 0 because the record holds no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR to unmarshal the class, for
     * example in getParcelableExtra.
     */
    public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
        @Override
        public ExpressInfo createFromParcel(Parcel in) {
            return new ExpressInfo(in);
        }

        @Override
        public ExpressInfo[] newArray(int size) {
            // Used when an array of ExpressInfo is unmarshalled; its slots start as null.
            return new ExpressInfo[size];
        }
    };

    public String getCreateDate() {
        return createDate;
    }

    public String getName() {
        return name;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAddress() {
        return address;
    }

    public String getTxLogisticID() {
        return txLogisticID;
    }

    public String getStatus() {
        return status;
    }

    public String getMailingPhone() {
        return mailingPhone;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }
}
