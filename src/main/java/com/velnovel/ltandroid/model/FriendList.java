/*
 * Holds one page of follow relations plus the total count over all pages; each FriendBean carries
 * both user ids of the relation and the person to display.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.User;

import java.util.List;

/**
 * 关注关系列表 - 查询结果信息
 */
public class FriendList extends BaseEntity {

    private List<FriendBean> friend;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int recordCount;

    public List<FriendBean> getFriend() {
        return friend;
    }

    /**
     * For example, with 20 items loaded and a recordCount of 45, a next page remains; a count of 0
     * means nothing to load.
     */
    public int getRecordCount() {
        return recordCount;
    }

    /**
     * 一条关注关系: userId 关注了 friendId, user 为列表中展示的那个人
     */
    public static class FriendBean {

        private int userId;
        private int friendId;
        private User user;

        public int getUserId() {
            return userId;
        }

        public int getFriendId() {
            return friendId;
        }

        public User getUser() {
            return user;
        }
    }
}
