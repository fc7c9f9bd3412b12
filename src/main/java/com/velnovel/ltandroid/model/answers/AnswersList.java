/*
 * One page of answers to a question, with the total answer count across all pages. Each answer is
 * a nested Parcelable AnswersEntity, so a single answer can be parcelled and rebuilt on its own,
 * while the page wrapper cannot. The answerer is a User parcelled inside each answer.
 */
package com.velnovel.ltandroid.model.answers;

import android.os.Parcel;
import android.os.Parcelable;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.User;

import java.util.List;

/**
 * 问题的回答列表 - 查询结果信息
 */
public class AnswersList extends BaseEntity {

    /**
     * Holds this page's answers only. For example, 10 answers here with recordCount 23 leaves 13
     * on later pages.
     */
    private List<AnswersEntity> answers;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int recordCount;

    public List<AnswersEntity> getAnswers() {
        return answers;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * 一条回答, 点击后带到回答详情页
     */
    public static class AnswersEntity implements Parcelable {

        private int id;
        private String content;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String createdAt;
        private int praiseCount;
        /**
         * true: 当前用户还未点赞
         */
        private boolean canPraise;
        /**
         * 回答人
         */
        private User user;
        /**
         * Image urls. Gson and the parcel both fill it with an ArrayList, which the screens cast to.
         */
        private List<String> filePaths;

        public AnswersEntity() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them. Unlike UserProfile there is
         * no base part to read first, since AnswersEntity extends nothing.
         */
        protected AnswersEntity(Parcel in) {
            id = in.readInt();
            content = in.readString();
            createdAt = in.readString();
            praiseCount = in.readInt();
            // A nonzero byte means true; writeToParcel writes 1 or 0.
            canPraise = in.readByte() != 0;
            // Resolves User with the app's class loader; a null answerer written comes back null.
            user = in.readParcelable(User.class.getClassLoader());
            // A list written as null comes back null rather than empty.
            filePaths = in.createStringArrayList();
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public boolean isCanPraise() {
            return canPraise;
        }

        public User getUser() {
            return user;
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
            // This order must match the Parcel constructor field for field: id, content,
            // createdAt, praiseCount, canPraise, user, filePaths.
            dest.writeInt(id);
            dest.writeString(content);
            dest.writeString(createdAt);
            dest.writeInt(praiseCount);
            dest.writeByte((byte) (canPraise ? 1 : 0));
            dest.writeParcelable(user, flags);
            dest.writeStringList(filePaths);
        }

        /**
         * Android looks up this public static CREATOR by name to rebuild answers from a parcel.
         */
        public static final Creator<AnswersEntity> CREATOR = new Creator<AnswersEntity>() {
            @Override
            public AnswersEntity createFromParcel(Parcel source) {
                return new AnswersEntity(source);
            }

            @Override
            public AnswersEntity[] newArray(int size) {
                return new AnswersEntity[size];
            }
        };
    }
}
