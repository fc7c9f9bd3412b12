/*
 * A news item as listed: id, title, view count, image path and creation time. It is Parcelable,
 * and the parcel constructor and writeToParcel walk the five fields in one shared order,
 * alternating ints and strings.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯 (列表中的一条, 点击后带到详情页)
 */
public class New implements Parcelable {

    private int id;
    private String title;
    private int viewCount;
    private String filePath;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String createdAt;

    public New() {
    }

    /**
     * Reads id, title, viewCount, filePath and createdAt in that order; swapping two reads would
     * put each value into the wrong field.
     */
    protected New(Parcel in) {
        id = in.readInt();
        title = in.readString();
        viewCount = in.readInt();
        filePath = in.readString();
        createdAt = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads. A new field must be added to both
        // methods at the same position.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(viewCount);
        dest.writeString(filePath);
        dest.writeString(createdAt);
    }

    /**
     * Android finds this public static CREATOR by name to rebuild news items from a parcel.
     */
    public static final Creator<New> CREATOR = new Creator<New>() {
        @Override
        public New createFromParcel(Parcel source) {
            return new New(source);
        }

        @Override
        public New[] newArray(int size) {
            return new New[size];
        }
    };
}
