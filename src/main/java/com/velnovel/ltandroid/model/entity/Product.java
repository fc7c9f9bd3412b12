/*
 * A product as it appears in lists, searches and quotes: name, content, image, quote and favourite
 * counts, and a price range. It is Parcelable; the parcel constructor and writeToParcel handle the
 * eight fields in the same order, four strings and then four ints.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品
 */
public class Product implements Parcelable {

    /**
     * Sent back as a request parameter as it is, so it is kept as a String.
     */
    private String id;
    private String name;
    private String content;
    private String filePath;
    private int priceCount;
    private int favoriteCount;
    /**
     * priceMin and priceMax bound the quoted prices; they are stored and parcelled as two separate
     * ints.
     */
    private int priceMin;
    private int priceMax;

    public Product() {
    }

    /**
     * Reads the four strings, then the four ints, in writeToParcel's order; id is read as a string
     * to match how it is written.
     */
    protected Product(Parcel in) {
        id = in.readString();
        name = in.readString();
        content = in.readString();
        filePath = in.readString();
        priceCount = in.readInt();
        favoriteCount = in.readInt();
        priceMin = in.readInt();
        priceMax = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPriceCount() {
        return priceCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public int getPriceMax() {
        return priceMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor reads. A field added to one method must go in at the same
        // spot in the other.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(filePath);
        dest.writeInt(priceCount);
        dest.writeInt(favoriteCount);
        dest.writeInt(priceMin);
        dest.writeInt(priceMax);
    }

    /**
     * The public static CREATOR that Android uses to rebuild a Product from a parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
