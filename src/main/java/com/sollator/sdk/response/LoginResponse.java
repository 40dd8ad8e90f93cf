/*
 * Login response; the user details arrive in data as a UserInfo, next to the inherited code and
 * message.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.UserInfo;

/**
 * 登录返回, data 为用户信息.
 */
public class LoginResponse extends BaseEntity {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
