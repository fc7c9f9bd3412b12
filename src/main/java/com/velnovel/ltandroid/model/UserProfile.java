/*
 * Reply for a user's home page: the user record, a follow flag, shop details and seven counts. It
 * extends the shared reply base and also implements Parcelable, so a whole profile, base fields
 * included, can be written to and rebuilt from an Android Parcel. The parcel constructor and
 * writeToParcel must list fields in the same order, starting with the base fields through
 * super(in) and writeBase. Only canfollow has a setter, so it is the one value screen code can
 * change after parsing.
 */
package com.velnovel.ltandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.User;

/**
 * 用户主页信息: 用户资料, 店铺, 关注状态与各项计数
 */
public class UserProfile extends BaseEntity implements Parcelable {

    private User user;
    /**
     * true: 当前登录用户还未关注此人, 可以关注
     */
    private boolean canfollow;
    private boolean hasShop;
    private String shopName;
    private String shopAddress;
    private int fanCount;
    private int followCount;
    private int favoriteCount;
    private int questionCount;
    private int answerCount;
    private int promoteCount;
    private int priceCount;

    public UserProfile() {
    }

    /**
     * Rebuilds a profile in exactly the order writeToParcel wrote it: the base fields first
     * through super(in), then user, two flag bytes, two strings and seven ints. Reordering either
     * side moves every later read onto the wrong value.
     */
    protected UserProfile(Parcel in) {
        super(in);
        // The app's class loader lets the parcel resolve the User class; a null user written by
        // writeToParcel reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        canfollow = in.readByte() != 0;
        hasShop = in.readByte() != 0;
        shopName = in.readString();
        shopAddress = in.readString();
        fanCount = in.readInt();
        followCount = in.readInt();
        favoriteCount = in.readInt();
        questionCount = in.readInt();
        answerCount = in.readInt();
        promoteCount = in.readInt();
        priceCount = in.readInt();
    }

    public User getUser() {
        return user;
    }

    public boolean isCanfollow() {
        return canfollow;
    }

    public void setCanfollow(boolean canfollow) {
        this.canfollow = canfollow;
    }

    public boolean getHasShop() {
        return hasShop;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public int getFanCount() {
        return fanCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getPromoteCount() {
        return promoteCount;
    }

    public int getPriceCount() {
        return priceCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the constructor reads them back before this
        // class's own fields.
        writeBase(dest);
        dest.writeParcelable(user, flags);
        dest.writeByte((byte) (canfollow ? 1 : 0));
        dest.writeByte((byte) (hasShop ? 1 : 0));
        dest.writeString(shopName);
        dest.writeString(shopAddress);
        dest.writeInt(fanCount);
        dest.writeInt(followCount);
        dest.writeInt(favoriteCount);
        dest.writeInt(questionCount);
        dest.writeInt(answerCount);
        dest.writeInt(promoteCount);
        dest.writeInt(priceCount);
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling a UserProfile; newArray
     * gives an array of nulls for the parcel to fill.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
