/*
 * Stand-in for the game-center SDK, a sign-in and billing service that can't be had here. It signs
 * in a new random player once init got a secret, answers the verified age from the system property
 * gamecenter.age (unset: fails with gamecenter.verifyCode, default 1013), and billing always
 * answers unpaid.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {

    private static GameCenterSDK instance = new GameCenterSDK();
    private static String appSecret;

    private String playerId;

    /**
     * Stores only the secret, shared by all instances, and ignores the context, whereas the
     * game-center SDK's init uses it to set itself up.
     */
    public static void init(String secret, Context context) {
        appSecret = secret;
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        if (appSecret == null || appSecret.isEmpty()) {
            callback.onFailure("SDK not initialized with an app secret", 1010);
            return;
        }
        playerId = UUID.randomUUID().toString();
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (playerId == null) {
            callback.onFailure("no player signed in", 1010);
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("ssoid", playerId);
            result.put("token", UUID.randomUUID().toString());
            callback.onSuccess(result.toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), -1);
        }
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        String age = System.getProperty("gamecenter.age");
        if (age != null) {
            callback.onSuccess(age);
        } else {
            callback.onFailure("player not verified", Integer.getInteger("gamecenter.verifyCode", 1013));
        }
    }

    /**
     * Opens no payment screen, ignores the context, and answers at once on the caller's thread.
     */
    public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
        callback.onFailure("unpaid: order " + payInfo.getOrder() + ", amount " + payInfo.getAmount(), -1);
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        callback.onSuccess("reported " + param);
    }
}
