package com.pelvovel.mentalhealthtest.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON in the app's SharedPreferences, one a key.
 */
public class AppPreferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void putObject(String key, Object object) {
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static <T> T getObject(String key, Class<T> type) {
        return new Gson().fromJson(preferences.getString(key, null), type);
    }
}
