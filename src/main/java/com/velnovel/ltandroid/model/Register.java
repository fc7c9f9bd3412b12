/*
 * Reply to registering or resetting a password, carrying the affected user's id.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

/**
 * 注册 / 找回密码 - 结果信息
 */
public class Register extends BaseEntity {

    private int userId;

    public int getUserId() {
        return userId;
    }
}
