/*
 * Carries one fixed location fix (coordinates, altitude, accuracy, speed and an optional address
 * with its text) between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, since a Parcel has
 * no field names. CREATOR is the static entry point Android uses to rebuild instances and arrays.
 */
package com.zenvirel.ycgov.utils.location;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

public class MyLocation implements Parcelable {
    public final double latitude; // 纬度
    public final double longitude; // 经度
    public final double altitude; // 高度
    public final float accuracy; // 精度
    public final float speed; // 速度
    public final String addressText; // 详细地址的文字描述
    public final Address address; // 详细地址

    public MyLocation(double latitude, double longitude, double altitude, float accuracy, float speed, String addressText, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.addressText = addressText;
        this.address = address;
        this.speed = speed;
    }

    protected MyLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        accuracy = in.readFloat();
        speed = in.readFloat();
        addressText = in.readString();
        // The Address class loader is passed so its Parcelable class can be resolved while
        // unmarshalling.
        address = in.readParcelable(Address.class.getClassLoader());
    }

    public static final Creator<MyLocation> CREATOR = new Creator<MyLocation>() {
        @Override
        public MyLocation createFromParcel(Parcel in) {
            return new MyLocation(in);
        }

        @Override
        public MyLocation[] newArray(int size) {
            return new MyLocation[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: three doubles, two floats, the string, then the
        // address.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(accuracy);
        dest.writeFloat(speed);
        dest.writeString(addressText);
        dest.writeParcelable(address, flags);
    }
}
