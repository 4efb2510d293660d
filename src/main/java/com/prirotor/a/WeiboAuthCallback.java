package com.prirotor.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the Weibo sign-in and share service, which can't be had here: authorize()
 * grants at once and is remembered in the app's preferences; share() writes the text and the
 * image path to the log. Results: onComplete(1) after authorizing, onComplete(2) after sharing.
 */
public abstract class WeiboAuthCallback {
    public static final int RESULT_AUTHORIZED = 1;
    public static final int RESULT_SHARED = 2;
    final Activity activity;

    public WeiboAuthCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onComplete(int result);

    public abstract void onError(int result, Throwable e);

    public abstract void onCancel(int result);

    public boolean isAuthorized() {
        return activity.getSharedPreferences("yxzy_weibo", Context.MODE_PRIVATE).getBoolean("authorized", false);
    }

    public void authorize() {
        activity.getSharedPreferences("yxzy_weibo", Context.MODE_PRIVATE).edit().putBoolean("authorized", true).apply();
        onComplete(RESULT_AUTHORIZED);
    }

    public void share(String text, String imagePath) {
        Log.i("Weibo", "share: " + text + " image: " + imagePath);
        onComplete(RESULT_SHARED);
    }
}
