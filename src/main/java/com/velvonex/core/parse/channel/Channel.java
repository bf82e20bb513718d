/*
 * Defines the calls a game makes on any channel, and leaves login, logout, pay, exit and
 * uploadRoleInfo to each subclass. init must come first, because the static lookups in MetaInfo
 * and SharedPreferencesHelper throw until it has set them up. State the subclasses use is kept in
 * protected fields.
 */
package com.velvonex.core.parse.channel;

import android.content.Context;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.MetaInfo;
import com.velvonex.base.utils.SharedPreferencesHelper;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

/**
 * The contract a game calls for every channel. init keeps the game's context for the other calls,
 * and the platform hands the verified user back through onLoginResponse.
 */
public abstract class Channel {

    protected Context mContext;
    protected int mAge;
    protected UserInfo mUserInfo;
    protected LogoutListener mLogoutListener;

    /**
     * Both helpers keep static state, so the most recent init decides whose meta-data and
     * preferences every reader sees. The base does not call initListener itself.
     */
    public void init(Context context, InitListener initListener) {
        mContext = context;
        MetaInfo.init(context);
        SharedPreferencesHelper.init(context);
    }

    /**
     * Replaces any earlier user without a null check. In the tests, this is the call that puts the
     * id player-1 into later heartbeat logs.
     */
    public void onLoginResponse(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    public abstract void login(CallBackListener<LoginInfo> loginInfoCallBackListener);

    public abstract void logout();

    public abstract void pay(Order order, PayListener payListener);

    public abstract void exit(Context context, ExitListener exitListener);

    public abstract void uploadRoleInfo(int type, Role role);
}
