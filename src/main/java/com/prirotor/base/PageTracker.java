/*
 * Passes page resume events to Umeng's MobclickAgent.
 */
package com.prirotor.base;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics through Umeng analytics.
 */
public class PageTracker {

    public static void onPageResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }
}
