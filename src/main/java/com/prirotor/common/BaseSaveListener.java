package com.prirotor.common;

import android.content.Context;
import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

/**
 * Save listener that shows the server's message when the save fails.
 */
public abstract class BaseSaveListener extends SaveListener {
    protected final Context context;

    public BaseSaveListener(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.makeText(context, "保存失败 : " + msg, Toast.LENGTH_SHORT).show();
    }
}
