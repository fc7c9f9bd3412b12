/*
 * Reply to a third-party login: the user's id and whether the account was just created.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

/**
 * 第三方登录 - 结果信息
 */
public class ThirdParty extends BaseEntity {

    /**
     * 1: 新用户 (需要完善资料), 0: 已有用户
     */
    private int isNew;
    private int userId;

    public int getIsNew() {
        return isNew;
    }

    public int getUserId() {
        return userId;
    }
}
