package com.video.editing.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads values from the app's shared preferences file of the given name.
 */
public class PermissionPrefs {
    private final SharedPreferences prefs;

    public PermissionPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }
}
