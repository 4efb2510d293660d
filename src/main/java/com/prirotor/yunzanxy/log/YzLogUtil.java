/*
 * Writes debug messages to logcat under the single tag YzLog.
 */
package com.prirotor.yunzanxy.log;

import android.util.Log;

/**
 * 统一的调试日志
 */
public class YzLogUtil {
    public static final String TAG = "YzLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
