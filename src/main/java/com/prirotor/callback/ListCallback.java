package com.prirotor.callback;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.listener.FindListener;

/**
 * List query listener; subclasses take the rows, a failure is only logged. Subclass it with a
 * concrete row type (e.g. ListCallback&lt;CoBean&gt;): the query reads its table from it.
 */
public abstract class ListCallback<T> extends FindListener<T> {
    protected final Context context;

    public ListCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("yzxy", "query failed " + code + " : " + msg);
    }
}
