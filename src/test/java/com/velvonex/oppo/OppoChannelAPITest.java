/*
 * Checks OppoChannelAPI against the stubbed game-center SDK under Robolectric. Every callback is
 * recorded as a string in events, and whole lists are compared. Each test builds a fresh Activity
 * and channel, choosing the meta-data secret and the stored heartbeat switch. System properties
 * steer the stub's real-name answer, and setSdk swaps the SDK's static instance; both outlive a
 * single test, so clearProperties resets them. Heartbeats are counted from the log after the main
 * looper's clock is moved forward.
 */
package com.velvonex.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.Log;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.PayListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OppoChannelAPITest {

    /**
     * Filled in call order, so a test can compare a whole sequence such as [init, payFail].
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private OppoChannelAPI channel;

    /**
     * System properties and the static SDK field last for the whole JVM. Without this reset, an
     * age set in one test or the fake SDK from the pay test would carry into the next test.
     */
    @After
    public void clearProperties() throws Exception {
        System.clearProperty("gamecenter.age");
        System.clearProperty("gamecenter.verifyCode");
        setSdk(new GameCenterSDK());
    }

    /**
     * A null secret leaves the OPPO_APP_SECRET key out of the meta-data.
     */
    private void init(String secret, boolean sendHeartbeat) {
        activity = OppoChannelExample.gameActivity(secret, sendHeartbeat);
        channel = new OppoChannelAPI();
        channel.setLogoutListener(() -> events.add("logout"));
        channel.init(activity, () -> events.add("init"));
    }

    /**
     * Records either "login" plus the JSON params or "failure" plus the code, so a test can parse
     * or compare the text.
     */
    private void login() {
        channel.login(new CallBackListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                events.add("login " + loginInfo.getLoginParams());
            }

            @Override
            public void onFailure(int code, String message) {
                events.add("failure " + code);
            }
        });
    }

    /** Verifies a player of that age, the way the platform answers a login. */
    private void realName(String age, boolean sendHeartbeat) {
        // A null age leaves the property unset, so the stub fails verification with
        // gamecenter.verifyCode, or with 1013 when that property is also unset.
        if (age != null) {
            System.setProperty("gamecenter.age", age);
        }
        init("secret", sendHeartbeat);
        login();
        // player-1 is the id that heartbeats() looks for in the log.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId("player-1");
        channel.onLoginResponse(userInfo);
    }

    private long heartbeats() {
        // With one beat per 60 seconds, two minutes allow 2 beats, at 60 s and 120 s. The count
        // covers every matching line logged so far in the test, not only this window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        return ShadowLog.getLogsForTag(Log.TAG).stream().filter(l -> l.msg.startsWith("heartbeat userId = player-1")).count();
    }

    private static void setSdk(GameCenterSDK sdk) throws Exception {
        // The field is private and static, so it is set through reflection with a null target.
        Field instance = GameCenterSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, sdk);
    }

    private void pay(int money) {
        Order order = new Order();
        order.setVelvonexOrderId("order-1");
        order.setMoney(money);
        channel.pay(order, new PayListener() {
            @Override
            public void paySuccess(String result) {
                events.add("paid '" + result + "'");
            }

            @Override
            public void payFail() {
                events.add("payFail");
            }
        });
    }

    @Test
    public void initReportsSuccess() {
        init("secret", true);
        assertEquals(List.of("init"), events);
    }

    @Test
    public void loginGivesSsoidTokenAndAdId() throws Exception {
        init("secret", true);
        login();
        assertEquals(2, events.size());
        // events[0] is "init" and events[1] is the login entry; removing the "login " prefix
        // leaves the JSON params.
        JSONObject params = new JSONObject(events.get(1).substring("login ".length()));
        assertFalse(params.getString("ssoid").isEmpty());
        assertFalse(params.getString("token").isEmpty());
        // Only the key's presence is checked, not its value.
        assertTrue(params.has("ad_id"));
    }

    @Test
    public void loginFailsWith1010WithoutSecret() {
        // With no secret in the meta-data, the stub's doLogin fails with 1010, and the test
        // expects login to pass that code on.
        init(null, true);
        login();
        assertEquals(List.of("init", "failure 1010"), events);
    }

    @Test
    public void minorWithSwitchOnGetsHeartbeat() {
        // Age 17 with the switch on is the case where beats are expected: 2 in two minutes.
        realName("17", true);
        assertEquals(2, heartbeats());
    }

    @Test
    public void noHeartbeatForAdultSwitchOffOrAgeNotANumber() {
        // ShadowLog keeps every line from this test, so each 0 below also proves that no earlier
        // round started a heartbeat.
        realName("18", true);
        assertEquals(0, heartbeats());
        realName("17", false);
        assertEquals(0, heartbeats());
        // An age that is not a number is expected to give no heartbeat, not an error.
        realName("unknown", true);
        assertEquals(0, heartbeats());
    }

    @Test
    public void verifyFailure1012ShowsNoDialog() {
        // With no age set, the stub fails verification with this code instead of 1013.
        System.setProperty("gamecenter.verifyCode", "1012");
        realName(null, true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, heartbeats());
    }

    @Test
    public void verifyFailure1013ShowsBlockingDialog() {
        // With neither age nor verifyCode set, the stub fails with its default code 1013.
        realName(null, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The exact real-name message text is part of the check.
        assertEquals("实名认证信息有误或未进行实名认证", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void logoutStopsHeartbeatAndTellsListener() {
        realName("17", true);
        assertEquals(2, heartbeats());
        channel.logout();
        // Still 2: the count is cumulative, so no beat was logged in the two minutes after logout.
        assertEquals(2, heartbeats());
        assertTrue(events.contains("logout"));
    }

    @Test
    public void payPassesOrderAndReportsSuccess() throws Exception {
        final List<PayInfo> sent = new ArrayList<>();
        // A fake SDK that records the PayInfo and reports success with the text "paid".
        setSdk(new GameCenterSDK() {
            @Override
            public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
                sent.add(payInfo);
                callback.onSuccess("paid");
            }
        });
        init("secret", true);
        pay(600);
        // "paid ''" means the listener received an empty string, not the SDK's "paid" text.
        assertEquals(List.of("init", "paid ''"), events);
        assertEquals("order-1", sent.get(0).getOrder());
        assertEquals(600, sent.get(0).getAmount());
    }

    @Test
    public void payFailsWhileUnpaid() {
        init("secret", true);
        // The default stub answers every payment with failure, so the listener is expected to get
        // payFail.
        pay(600);
        assertEquals(List.of("init", "payFail"), events);
    }

    @Test
    public void exitReportsSuccess() {
        init("secret", true);
        channel.exit(activity, () -> events.add("exit"));
        assertEquals(List.of("init", "exit"), events);
    }

    @Test
    public void uploadRoleInfoReportsOnlyType1() {
        init("secret", true);
        Role role = new Role();
        role.setRoleName("Hero");
        role.setServerName("Server One");
        // Type 2 is expected to produce no report, so no log line may contain the role name.
        channel.uploadRoleInfo(2, role);
        assertFalse(ShadowLog.getLogsForTag(Log.TAG).stream().anyMatch(l -> l.msg.contains("Hero")));
        channel.uploadRoleInfo(1, role);
        // The stub's success text is "reported " followed by the param's toString, which carries
        // the role and server names checked here.
        assertTrue(ShadowLog.getLogsForTag(Log.TAG).stream()
                .anyMatch(l -> l.msg.contains("doReportUserGameInfoData success") && l.msg.contains("Hero") && l.msg.contains("Server One")));
    }
}
