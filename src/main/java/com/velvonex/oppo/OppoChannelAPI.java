/*
 * Adapts the game-center SDK to the shared Channel contract. Init, login, pay, exit, logout and
 * role reporting are forwarded to GameCenterSDK, and its asynchronous ApiCallback results become
 * the listener calls the base class expects. init must run first, because it reads the app secret
 * and initializes the SDK, while the other methods work on the inherited mContext. Once a login is
 * answered, onLoginResponse queries the verified age, which can start a play-time heartbeat for
 * minors or block the game with an exit dialog. logout stops that heartbeat, so the two share the
 * heartbeat singleton.
 */
package com.velvonex.oppo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velvonex.base.bean.ConfigInfo;
import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.Log;
import com.velvonex.base.utils.MetaInfo;
import com.velvonex.base.utils.SharedPreferencesHelper;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.heartbeat.GameTimeHeartbeatTask;
import com.velvonex.core.parse.channel.Channel;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoChannelAPI extends Channel {

    /**
     * Read from metadata in initSDK and kept so that a failed login can initialize the SDK again
     * with the same secret.
     */
    private String appSecret;

    @Override
    public void init(Context context, final InitListener initListener) {
        super.init(context, initListener);
        Log.d("Oppo init");
        initSDK(context);
        // Success is reported as soon as GameCenterSDK.init returns, with no SDK callback awaited,
        // so this method never calls a failure method on initListener.
        initListener.initSuccess();
    }

    /**
     * 初始化OppoSdk
     *
     * @param context 上下文
     */
    private void initSDK(Context context) {
        appSecret = MetaInfo.readStrValue("OPPO_APP_SECRET");
        GameCenterSDK.init(appSecret, context);
    }

    /**
     * Login takes two asynchronous steps: doLogin, then doGetTokenAndSsoid on its success. Only
     * the second step's success builds a LoginInfo, and a failure at either step passes the SDK's
     * code and message on.
     */
    @Override
    public void login(final CallBackListener<LoginInfo> loginInfoCallBackListener) {
        Log.d("Oppo login");
        GameCenterSDK.getInstance().doLogin(mContext, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
                    @Override
                    public void onSuccess(String resultMsg) {
                        Log.d("Oppo doGetTokenAndSsoid success, resultMsg = " + resultMsg);
                        try {
                            JSONObject jsonObject = new JSONObject(resultMsg);
                            // Copies ssoid and token under the same keys and renames adId to
                            // ad_id. optString does not throw on a missing key, so a reply without
                            // adId still yields a LoginInfo.
                            JSONObject loginParams = new JSONObject();
                            loginParams.put("ssoid", jsonObject.optString("ssoid"));
                            loginParams.put("token", jsonObject.optString("token"));
                            loginParams.put("ad_id", jsonObject.optString("adId"));
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setLoginParams(loginParams);
                            loginInfoCallBackListener.onSuccess(loginInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                        Log.e("Oppo doGetTokenAndSsoid fail, content = " + resultMsg + ", resultCode = " + resultCode);
                        loginInfoCallBackListener.onFailure(resultCode, resultMsg);
                    }
                });
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.e("Oppo doLogin fail, resultMsg = " + resultMsg + ", resultCode = " + resultCode);
                // For result code 1010 the SDK is initialized again with the stored appSecret, and
                // the failure is still reported afterwards.
                if (resultCode == 1010) {
                    GameCenterSDK.init(appSecret, mContext);
                }
                loginInfoCallBackListener.onFailure(resultCode, resultMsg);
            }
        });
    }

    /**
     * After the base class handles the login response, the player's verified age is queried, so
     * real-name handling runs once for each answered login.
     */
    @Override
    public void onLoginResponse(UserInfo userInfo) {
        super.onLoginResponse(userInfo);
        realName(mContext);
    }

    private void realName(final Context context) {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {

            @Override
            public void onSuccess(String age) {
                Log.d("Oppo getPlayerInfo onSuccess age == " + age);
                try {
                    // A reply that is not an integer throws NumberFormatException, which is caught
                    // below, leaving mAge unchanged and starting no heartbeat.
                    mAge = Integer.parseInt(age);
                    Log.e("mAge:" + mAge);
                    // Only players under 18, for example age 17, get the heartbeat, and only when
                    // the stored log-switch config enables it; it is started for the inherited
                    // mUserInfo.
                    if (mAge < 18) {
                        if (SharedPreferencesHelper.getObject(ConfigInfo.LogSwitchInfo.class).whetherSendHeartbeat())
                            GameTimeHeartbeatTask.getInstance().startGameTimeHeartBeat(context, mUserInfo, 0, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.d("Oppo getPlayerInfo onFailure resultMsg == " + resultMsg);
                // Code 1012 is only logged and play continues; code 1013 shows a blocking dialog;
                // any other code is ignored.
                if (resultCode == 1012) {
                    Log.d("Oppo getPlayerInfo RESULT_CODE_VERIFIED_FAILED_AND_RESUME_GAME");
                } else if (resultCode == 1013) {
                    Log.d("Oppo getPlayerInfo RESULT_CODE_VERIFIED_FAILED_AND_STOP_GAME");
                    // The click handler casts context to Activity, so realName needs an Activity
                    // context; the single button finishes that Activity and then ends the process.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((Activity) context).finish();
                                    System.exit(0);
                                }
                            })
                            .setMessage("实名认证信息有误或未进行实名认证");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
    }

    /**
     * Stops any heartbeat that realName started before telling the logout listener, so a
     * logged-out minor is no longer timed.
     */
    @Override
    public void logout() {
        Log.d("Oppo logout");
        GameTimeHeartbeatTask.getInstance().stopGameTimeHeartbeat();
        mLogoutListener.onLogoutSuccess();
    }

    @Override
    public void pay(Order order, final PayListener payListener) {
        Log.d("Oppo pay");
        // The order's own id is used as the SDK order reference and getMoney() as the amount, and
        // the order's notify URL is passed as the callback URL.
        PayInfo payInfo = new PayInfo(order.getVelvonexOrderId(), "", order.getMoney());
        payInfo.setProductDesc(order.getProductDescription());
        payInfo.setProductName(order.getProductName());
        payInfo.setCallbackUrl(order.getNotifyUrl());

        GameCenterSDK.getInstance().doPay(mContext, payInfo, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.d("Oppo pay onSuccess,resultMsg is " + resultMsg);
                // paySuccess receives an empty string and payFail receives no details, so the
                // SDK's message and code reach only the log.
                payListener.paySuccess("");
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.e("Oppo pay onFailure, resultMsg is " + resultMsg);
                payListener.payFail();
            }
        });
    }

    /**
     * The SDK's exit flow runs on mContext cast to Activity, not on the context argument;
     * exitListener is told only when the SDK calls exitGame.
     */
    @Override
    public void exit(Context context, final ExitListener exitListener) {
        Log.d("Oppo exit");
        GameCenterSDK.getInstance().onExit((Activity) mContext, new GameExitCallback() {
            @Override
            public void exitGame() {
                exitListener.exitSuccess();
            }
        });
    }

    @Override
    public void uploadRoleInfo(int type, Role role) {
        Log.d("Oppo uploadRoleInfo");
        // Only type 1 reports role data, and other types are logged and dropped. The report sends
        // role id, name and level, server id and name, a fixed "unknown" field and an empty map,
        // and its result is only logged.
        if (1 == type) {
            // 上报游戏数据
            GameCenterSDK.getInstance().doReportUserGameInfoData(new ReportUserGameInfoParam(role.getRoleId(), role.getRoleName(), role.getRoleLevel(), role.getServerId(), role.getServerName(), "unknown", new HashMap<>()), new ApiCallback() {
                @Override
                public void onSuccess(String resultMsg) {
                    Log.d("Oppo doReportUserGameInfoData success, resultMsg = " + resultMsg);
                }

                @Override
                public void onFailure(String resultMsg, int resultCode) {
                    Log.e("Oppo doReportUserGameInfoData fail, resultMsg = " + resultMsg + ",resultCode = " + resultCode);
                }
            });
        }
    }
}
