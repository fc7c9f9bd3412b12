/*
 * User data nested inside answers, events, questions and home-page profiles. It is Parcelable, so
 * it travels inside their parcels, and the parcel constructor and writeToParcel must keep the same
 * order of nine fields. Six fields have setters, while id, nickname and filePath stay read-only
 * after parsing or unparcelling.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户资料. 修改资料页通过双向绑定改写 interest, expert, address, industry, education 与 sex.
 */
public class User implements Parcelable {

    private int id;
    private String nickname;
    private String filePath;
    /**
     * true 为男, false 为女
     */
    private boolean sex;
    private String interest;
    private String expert;
    private String address;
    private String industry;
    private String education;

    public User() {
    }

    /**
     * Reads id, nickname, filePath and sex, then the five text fields, matching writeToParcel;
     * reordering one side misaligns all later fields.
     */
    protected User(Parcel in) {
        id = in.readInt();
        nickname = in.readString();
        filePath = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        sex = in.readByte() != 0;
        interest = in.readString();
        expert = in.readString();
        address = in.readString();
        industry = in.readString();
        education = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changes made through the setters are included, so a parcelled user carries its current
        // values.
        dest.writeInt(id);
        dest.writeString(nickname);
        dest.writeString(filePath);
        dest.writeByte((byte) (sex ? 1 : 0));
        dest.writeString(interest);
        dest.writeString(expert);
        dest.writeString(address);
        dest.writeString(industry);
        dest.writeString(education);
    }

    /**
     * Android finds this public static CREATOR by name. Answers, events, questions and profiles
     * pass User's class loader to readParcelable so the class can be resolved.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
