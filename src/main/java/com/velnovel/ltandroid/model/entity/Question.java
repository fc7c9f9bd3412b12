/*
 * A question: title, content, time, answer and favourite counts, the asker, its categories and
 * image urls. It is Parcelable, with the asker as a nested User, the categories as a typed list of
 * QuestionCategory and the images as a string list. The parcel constructor and writeToParcel share
 * one field order.
 */
package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题
 */
public class Question implements Parcelable {

    private int id;
    private String title;
    private String content;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String createdAt;
    private int answerCount;
    private int favoriteCount;
    /**
     * 提问人
     */
    private User user;
    private List<QuestionCategory> categories;
    /**
     * Image urls. Gson and the parcel both fill it with an ArrayList, which the screens cast to.
     */
    private List<String> filePaths;

    public Question() {
    }

    /**
     * Reads the nine fields in writeToParcel's order; any mismatch shifts every later read.
     */
    protected Question(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        createdAt = in.readString();
        answerCount = in.readInt();
        favoriteCount = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        // Uses QuestionCategory.CREATOR to rebuild each element. This works only because
        // writeToParcel wrote the list with writeTypedList, and a null list comes back null.
        categories = in.createTypedArrayList(QuestionCategory.CREATOR);
        filePaths = in.createStringArrayList();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public User getUser() {
        return user;
    }

    public List<QuestionCategory> getCategories() {
        return categories;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createdAt);
        dest.writeInt(answerCount);
        dest.writeInt(favoriteCount);
        dest.writeParcelable(user, flags);
        // This typed list write pairs with createTypedArrayList in the constructor; each category
        // writes only its name.
        dest.writeTypedList(categories);
        dest.writeStringList(filePaths);
    }

    /**
     * Android looks up this public static CREATOR to rebuild a Question from a parcel.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
