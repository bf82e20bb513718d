package com.velvonex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects the platform stores as JSON in the SharedPreferences file "velvonex", each under its
 * class's simple name.
 */
public final class SharedPreferencesHelper {

    public static final String FILE_NAME = "velvonex";

    private static SharedPreferences sPreferences;

    private SharedPreferencesHelper() {
    }

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored object of that class, or null when none is stored. */
    public static <T> T getObject(Class<T> clazz) {
        String json = sPreferences.getString(clazz.getSimpleName(), null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
