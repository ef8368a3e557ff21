package com.talmeria.aiviewcamera.AIViewCamera.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera's own settings, e.g. "fileDirectory" where captured images are saved.
 */
public class PreferenceManager {

    private static final String PREF_NAME = "AIViewCamera";

    private final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void SaveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * "" when the key was never saved.
     */
    public String GetString(String key) {
        return preferences.getString(key, "");
    }
}
