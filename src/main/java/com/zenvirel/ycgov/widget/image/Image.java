/*
 * Parcelable description of one image that can travel between screens in an Intent. It names one
 * source (a resource id, a local file path or another path string), plus an optional thumbnail
 * path and a gif flag. The Parcel constructor and writeToParcel must handle the same five fields
 * in the same order, or unparceled values land in the wrong fields.
 */
package com.zenvirel.ycgov.widget.image;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    /**
     * 图片资源id
     */
    public int resourceId;

    /**
     * 原图地址
     */
    public String path;

    /**
     * 缩略图地址
     */
    public String thumbnailPath;

    /**
     * 是否是本地文件
     */
    public boolean isFile = false;

    /**
     * 是否是gif图
     */
    public boolean isGif = false;

    public Image() {
    }

    public Image(String path) {
        this.path = path;
    }

    protected Image(Parcel in) {
        resourceId = in.readInt();
        path = in.readString();
        thumbnailPath = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, matching what
        // writeToParcel writes.
        isFile = in.readByte() != 0;
        isGif = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeString(path);
        dest.writeString(thumbnailPath);
        dest.writeByte((byte) (isFile ? 1 : 0));
        dest.writeByte((byte) (isGif ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
