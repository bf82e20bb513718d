/*
 * Looks up strings in the application's manifest meta-data through the package manager. It uses a
 * context that init sets once for the whole process. init must run before readStrValue; otherwise
 * sContext is null and the lookup throws a NullPointerException.
 */
package com.velvonex.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the app's manifest meta-data. */
public final class MetaInfo {

    private static Context sContext;

    private MetaInfo() {
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity given here is
     * not held.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The meta-data string under key, or null when the app has none. */
    public static String readStrValue(String key) {
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the app declares no meta-data at all, which is a separate case
            // from a missing key.
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find its own package, the result is the same null as
            // for a missing key.
            return null;
        }
    }
}
