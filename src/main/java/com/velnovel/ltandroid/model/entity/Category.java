/*
 * A product category with an id, a name and an image path, made Parcelable so it can travel in a
 * parcel. The constructor reads the fields in the order writeToParcel writes them.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品分类 (产品库首页的分类格子, 点击后带到产品列表)
 */
public class Category implements Parcelable {

    private int id;
    private String name;
    private String filePath;

    public Category() {
    }

    /**
     * The order id, name, filePath must match writeToParcel exactly; otherwise later values are
     * read into the wrong fields.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
        filePath = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(filePath);
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild categories from a parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
