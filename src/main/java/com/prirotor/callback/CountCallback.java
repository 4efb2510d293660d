package com.prirotor.callback;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.listener.CountListener;

/**
 * Count query listener; subclasses show the count, a failure is only logged.
 */
public abstract class CountCallback extends CountListener {
    protected final Context context;

    public CountCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("yzxy", "count failed " + code + " : " + msg);
    }
}
