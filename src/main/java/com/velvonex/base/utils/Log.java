/*
 * Sends debug and error lines to Android's log under one tag, which the tests filter on.
 */
package com.velvonex.base.utils;

public final class Log {

    public static final String TAG = "velvonex";

    private Log() {
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
