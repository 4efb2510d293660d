/*
 * A single shared instance that opens the private preferences file "yxzy_sp_file" for a given
 * context; getEditor returns a fresh editor on each call, so changes still need apply or commit.
 */
package com.prirotor.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older screens' settings file (keys "yxzy_sp_*").
 */
public class PreferenceHelper {
    private static final PreferenceHelper instance = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("yxzy_sp_file", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
