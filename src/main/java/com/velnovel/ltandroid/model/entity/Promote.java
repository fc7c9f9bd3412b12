/*
 * An event: name, cover and gallery images, introduction, price, favourite count, place, times,
 * status text and its publisher. It is Parcelable, including the list of image urls and the nested
 * User, so a whole event can be handed over in a parcel. The parcel constructor and writeToParcel
 * go through the twelve fields in one fixed order, which both must keep.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 活动
 */
public class Promote implements Parcelable {

    private int id;
    private String name;
    /**
     * 封面图
     */
    private String filePath;
    /**
     * 活动图片, 第一张用作列表与详情的大图
     */
    private List<String> filePaths;
    private String introduction;
    /**
     * 报名单价 (元)
     */
    private int price;
    private int favoriteCount;
    private String promoteAddress;
    /**
     * 活动时间, "yyyy-MM-dd HH:mm:ss"
     */
    private String promoteAt;
    /**
     * 发布时间, "yyyy-MM-dd HH:mm:ss"
     */
    private String createdAt;
    /**
     * 状态文字
     */
    private String statusString;
    /**
     * 发布人
     */
    private User user;

    public Promote() {
    }

    /**
     * Reads in writeToParcel's order: id, name, filePath, filePaths, introduction, price and
     * favoriteCount, then four strings, with the user last.
     */
    protected Promote(Parcel in) {
        id = in.readInt();
        name = in.readString();
        filePath = in.readString();
        // A list written as null reads back null, not empty; otherwise the result is an ArrayList.
        filePaths = in.createStringArrayList();
        introduction = in.readString();
        price = in.readInt();
        favoriteCount = in.readInt();
        promoteAddress = in.readString();
        promoteAt = in.readString();
        createdAt = in.readString();
        statusString = in.readString();
        // Uses the app's class loader to resolve User; a null publisher stays null.
        user = in.readParcelable(User.class.getClassLoader());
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

    public List<String> getFilePaths() {
        return filePaths;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getPrice() {
        return price;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getPromoteAddress() {
        return promoteAddress;
    }

    public String getPromoteAt() {
        return promoteAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatusString() {
        return statusString;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor's reads.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeStringList(filePaths);
        dest.writeString(introduction);
        dest.writeInt(price);
        dest.writeInt(favoriteCount);
        dest.writeString(promoteAddress);
        dest.writeString(promoteAt);
        dest.writeString(createdAt);
        dest.writeString(statusString);
        dest.writeParcelable(user, flags);
    }

    /**
     * Android finds this public static CREATOR by name to rebuild events from a parcel.
     */
    public static final Creator<Promote> CREATOR = new Creator<Promote>() {
        @Override
        public Promote createFromParcel(Parcel source) {
            return new Promote(source);
        }

        @Override
        public Promote[] newArray(int size) {
            return new Promote[size];
        }
    };
}
