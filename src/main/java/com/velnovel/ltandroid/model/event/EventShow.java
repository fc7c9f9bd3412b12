/*
 * Carries an event's promotion and its detail page address, and can travel in a Parcel between
 * screens. writeToParcel writes the base fields through writeBase, then the promotion, then the
 * address. The Parcel constructor reads them back in that same order, so the two must always
 * change together.
 */
package com.velnovel.ltandroid.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Promote;

/**
 * 活动详情信息, 报名下单页也用它
 */
public class EventShow extends BaseEntity implements Parcelable {

    private Promote promote;
    /**
     * 详情网页地址, 页面内展示与分享都用它
     */
    private String shareUrl;

    public EventShow() {
    }

    /**
     * super(in) has to read the base fields first, because writeBase wrote them first. CREATOR
     * builds every copy through this constructor.
     */
    protected EventShow(Parcel in) {
        super(in);
        promote = in.readParcelable(Promote.class.getClassLoader());
        shareUrl = in.readString();
    }

    public Promote getPromote() {
        return promote;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
        dest.writeParcelable(promote, flags);
        dest.writeString(shareUrl);
    }

    public static final Creator<EventShow> CREATOR = new Creator<EventShow>() {
        @Override
        public EventShow createFromParcel(Parcel source) {
            return new EventShow(source);
        }

        @Override
        public EventShow[] newArray(int size) {
            return new EventShow[size];
        }
    };
}
