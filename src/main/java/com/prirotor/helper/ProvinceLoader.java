package com.prirotor.helper;

import android.app.Activity;
import android.content.Context;

/**
 * Made by the sign-up page beside the province it reads from the saved location; the page uses
 * nothing of it yet.
 */
public class ProvinceLoader {
    final Activity activity;
    final Context context;

    public ProvinceLoader(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
