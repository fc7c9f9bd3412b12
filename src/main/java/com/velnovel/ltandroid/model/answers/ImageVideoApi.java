/*
 * Describes one image or one video so it can be passed as a parcel. The outer class holds nothing;
 * all state is in the static nested DataBean. DataBean has three strings (type, url, snapshot)
 * that are written and read back in one fixed order.
 */
package com.velnovel.ltandroid.model.answers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片 / 视频信息. Only the item type is used: the image viewer receives a list of DataBean.
 */
public class ImageVideoApi {

    /**
     * 一张图片或一段视频
     */
    public static class DataBean implements Parcelable {

        /**
         * "image" 或 "video"
         */
        private String type;
        /**
         * 图片地址, 或视频地址
         */
        private String url;
        /**
         * 视频截图地址 (type 为 "video" 时)
         */
        private String snapshot;

        public DataBean() {
        }

        /**
         * Reads type, url and snapshot in the order writeToParcel wrote them; a string written as
         * null comes back null.
         */
        protected DataBean(Parcel in) {
            type = in.readString();
            url = in.readString();
            snapshot = in.readString();
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSnapshot() {
            return snapshot;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order identical to the constructor's reads.
            dest.writeString(type);
            dest.writeString(url);
            dest.writeString(snapshot);
        }

        /**
         * Lets Android rebuild DataBean items, singly or in lists, from a parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
