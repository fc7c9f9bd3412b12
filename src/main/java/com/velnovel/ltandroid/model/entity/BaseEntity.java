package com.velnovel.ltandroid.model.entity;

import android.os.Parcel;

/**
 * 接口返回结果的公共部分: 每个回复都带 success 与 msg,
 * 各个回复类把自己的字段放在同一层对象里并继承本类.
 */
public class BaseEntity {

    private boolean success;
    private String msg;

    public BaseEntity() {
    }

    /**
     * For Parcelable subclasses: reads what {@link #writeBase(Parcel)} wrote, in the same order.
     */
    protected BaseEntity(Parcel in) {
        success = in.readByte() != 0;
        msg = in.readString();
    }

    /**
     * For Parcelable subclasses: writes success and msg before their own fields.
     */
    protected void writeBase(Parcel dest) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(msg);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
