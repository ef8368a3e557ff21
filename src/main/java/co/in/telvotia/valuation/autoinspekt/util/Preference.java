/*
 * Reads and writes single int, String and boolean values in the app's default SharedPreferences
 * through static getters and setters. Each call looks up the default preferences again from the
 * given context, so this class holds no state.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference {
    public static int getPrefInt(final Context context, final String key) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives 0. The String and boolean getters likewise fall back to "" and
        // false, so a stored default cannot be told apart from an absent key.
        return sharedPref.getInt(key, 0);
    }

    public static void setPrefInt(final Context context, final String key,
                                  final int value) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        // apply() updates the in-memory values at once, so a following get sees the new value. It
        // writes to disk in the background and reports no failure.
        editor.apply();
    }

    public static String getPrefString(final Context context, final String key) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(key, "");
    }

    public static void setPrefString(final Context context, final String key,
                                     final String value) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getPrefBoolean(final Context context, final String key) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(key, false);
    }

    public static void setPrefBoolean(final Context context, final String key,
                                      final boolean value) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
