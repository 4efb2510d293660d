package com.prirotor.common;

import android.content.Context;
import android.widget.Toast;

import cn.bmob.v3.listener.UpdateListener;

/**
 * Update listener that shows the server's message when the update fails.
 */
public abstract class BaseUpdateListener extends UpdateListener {
    protected final Context context;

    public BaseUpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.makeText(context, "更新失败 : " + msg, Toast.LENGTH_SHORT).show();
    }
}
