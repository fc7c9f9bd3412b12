/*
 * The name of a category a question belongs to, made Parcelable so it can be written inside a
 * Question's typed category list.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题所属分类, 随 Question 一起传递
 */
public class QuestionCategory implements Parcelable {

    private String name;

    public QuestionCategory() {
    }

    /**
     * Reads the single name string; a null name written comes back null.
     */
    protected QuestionCategory(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Question's constructor passes this CREATOR to createTypedArrayList to rebuild each category.
     */
    public static final Creator<QuestionCategory> CREATOR = new Creator<QuestionCategory>() {
        @Override
        public QuestionCategory createFromParcel(Parcel source) {
            return new QuestionCategory(source);
        }

        @Override
        public QuestionCategory[] newArray(int size) {
            return new QuestionCategory[size];
        }
    };
}
