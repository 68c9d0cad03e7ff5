/*
 * Keeps the app's values in one private preferences file named "DataSave" behind a static
 * instance: init must run before getInstance, which returns null until then, and each save goes
 * through apply, so reads see the value at once while the disk write happens later.
 */
package com.dranofen.newmosalsalatiiiiii.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, in SharedPreferences.
 */
public class DataSave {

    private static DataSave instance;
    private final SharedPreferences preferences;

    private DataSave(Context context) {
        preferences = context.getSharedPreferences("DataSave", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context, so the instance outlives whichever activity it was given.
        instance = new DataSave(context.getApplicationContext());
    }

    public static DataSave getInstance() {
        return instance;
    }

    public boolean isKeyExists(String key) {
        return preferences.contains(key);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * "" for a key never saved.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // 0 for a key never saved.
        return preferences.getInt(key, 0);
    }
}
