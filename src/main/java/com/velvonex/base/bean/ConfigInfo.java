package com.velvonex.base.bean;

/**
 * Configuration the platform stores for the channel; each part is kept under its own class name by
 * SharedPreferencesHelper.
 */
public class ConfigInfo {

    public static class LogSwitchInfo {

        private boolean sendHeartbeat;

        public boolean whetherSendHeartbeat() {
            return sendHeartbeat;
        }
    }
}
