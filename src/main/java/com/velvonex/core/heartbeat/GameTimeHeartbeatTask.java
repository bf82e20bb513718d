package com.velvonex.core.heartbeat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.Log;

/**
 * Times a player's play on the main looper: once a minute the minute is added to the played time
 * and logged, until it is stopped or the played time reaches the limit (-1: no limit).
 */
public final class GameTimeHeartbeatTask {

    private static final int INTERVAL_SECONDS = 60;
    private static final GameTimeHeartbeatTask INSTANCE = new GameTimeHeartbeatTask();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable beat;

    private GameTimeHeartbeatTask() {
    }

    public static GameTimeHeartbeatTask getInstance() {
        return INSTANCE;
    }

    public void startGameTimeHeartBeat(Context context, final UserInfo userInfo, final int playedSeconds, final int limitSeconds) {
        stopGameTimeHeartbeat();
        beat = new Runnable() {
            private int played = playedSeconds;

            @Override
            public void run() {
                played += INTERVAL_SECONDS;
                Log.d("heartbeat userId = " + userInfo.getUserId() + ", played seconds = " + played);
                if (limitSeconds != -1 && played >= limitSeconds) {
                    stopGameTimeHeartbeat();
                } else {
                    handler.postDelayed(this, INTERVAL_SECONDS * 1000L);
                }
            }
        };
        handler.postDelayed(beat, INTERVAL_SECONDS * 1000L);
    }

    public void stopGameTimeHeartbeat() {
        if (beat != null) {
            handler.removeCallbacks(beat);
            beat = null;
        }
    }
}
