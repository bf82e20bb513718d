/*
 * Holds the user id that a channel keeps after the login response.
 */
package com.velvonex.base.bean;

public class UserInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
