/*
 * Runs a game's whole flow once under Robolectric and prints each callback and log line: init,
 * login, real-name check, heartbeats, role upload, payment, exit and logout. gameActivity also
 * serves OppoChannelAPITest. It writes the secret into the app's meta-data and the heartbeat
 * switch into preferences, the places MetaInfo and SharedPreferencesHelper read from.
 */
package com.velvonex.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.PayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The game's part, run under Robolectric: mvn test -Dtest=OppoChannelExample -Dgamecenter.age=17
 */
@RunWith(RobolectricTestRunner.class)
public class OppoChannelExample {

    /** An Activity whose app has the secret in its meta-data and the heartbeat switched on. */
    static Activity gameActivity(String secret, boolean sendHeartbeat) {
        // setup() drives the Activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        // Leaving the key out when secret is null makes MetaInfo.readStrValue return null for it.
        if (secret != null) {
            metaData.putString("OPPO_APP_SECRET", secret);
        }
        // Robolectric's package manager returns this ApplicationInfo, so the Bundle is what
        // getApplicationInfo with GET_META_DATA gives back as metaData.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        // Stored in the file velvonex under LogSwitchInfo, the simple name
        // SharedPreferencesHelper.getObject uses for ConfigInfo.LogSwitchInfo. Gson then fills
        // sendHeartbeat from JSON such as {"sendHeartbeat":true}. commit writes at once, before
        // the channel reads the value.
        activity.getSharedPreferences("velvonex", Activity.MODE_PRIVATE).edit()
                .putString("LogSwitchInfo", "{\"sendHeartbeat\":" + sendHeartbeat + "}").commit();
        return activity;
    }

    @Test
    public void runEveryJob() {
        // Sends android.util.Log output to standard output, so heartbeat and report lines appear
        // in the run.
        ShadowLog.stream = System.out;
        Activity activity = gameActivity("example-secret", true);
        final OppoChannelAPI channel = new OppoChannelAPI();
        channel.setLogoutListener(() -> System.out.println("logout: onLogoutSuccess"));

        channel.init(activity, () -> System.out.println("init: initSuccess"));
        channel.login(new CallBackListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                System.out.println("login: onSuccess " + loginInfo.getLoginParams());
                UserInfo userInfo = new UserInfo();
                // The ssoid from the login params becomes the user id, and onLoginResponse passes
                // it back to the channel.
                userInfo.setUserId(loginInfo.getLoginParams().optString("ssoid"));
                channel.onLoginResponse(userInfo);
            }

            @Override
            public void onFailure(int code, String message) {
                System.out.println("login: onFailure " + code + " " + message);
            }
        });
        // The tests show a dialog only when the real-name check fails, for example with no
        // gamecenter.age property and the default code 1013.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("real-name dialog: " + shadowOf(dialog).getMessage());
        }
        // Three minutes of looper time allow up to 3 heartbeats, one every 60 seconds, when the
        // player counts as a minor and the switch is on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));

        Role role = new Role();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(10);
        role.setServerId("s1");
        role.setServerName("Server One");
        channel.uploadRoleInfo(1, role);

        Order order = new Order();
        order.setVelvonexOrderId("order-1");
        order.setMoney(600);
        order.setProductName("Gems");
        order.setProductDescription("60 gems");
        order.setNotifyUrl("http://localhost/notify");
        // The stub SDK never reports a payment as paid, so this run prints payFail.
        channel.pay(order, new PayListener() {
            @Override
            public void paySuccess(String result) {
                System.out.println("pay: paySuccess " + result);
            }

            @Override
            public void payFail() {
                System.out.println("pay: payFail");
            }
        });

        channel.exit(activity, () -> System.out.println("exit: exitSuccess"));
        channel.logout();
        // The two further minutes show whether any heartbeat is logged after logout; the tests
        // expect none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
    }
}
