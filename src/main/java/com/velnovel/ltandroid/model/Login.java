/*
 * Reply to a login request, carrying the logged-in user's numeric id.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

/**
 * 登录 - 结果信息
 */
public class Login extends BaseEntity {

    private int userId;

    public int getUserId() {
        return userId;
    }
}
