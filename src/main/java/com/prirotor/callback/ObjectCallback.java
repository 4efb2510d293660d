package com.prirotor.callback;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.listener.GetListener;

/**
 * Single object query listener; subclasses take the object, a failure is only logged.
 */
public abstract class ObjectCallback<T> extends GetListener<T> {
    protected final Context context;

    public ObjectCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("yzxy", "get failed " + code + " : " + msg);
    }
}
