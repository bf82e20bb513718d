/*
 * Carries the login parameters a channel hands to the game's login callback, as one JSON object.
 */
package com.velvonex.base.bean;

import org.json.JSONObject;

public class LoginInfo {

    private JSONObject loginParams;

    public JSONObject getLoginParams() {
        return loginParams;
    }

    public void setLoginParams(JSONObject loginParams) {
        this.loginParams = loginParams;
    }
}
