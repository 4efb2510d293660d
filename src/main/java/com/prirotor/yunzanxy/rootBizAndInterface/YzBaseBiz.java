/*
 * Base class for biz objects that keeps the Context given at construction and returns it from
 * getContext.
 */
package com.prirotor.yunzanxy.rootBizAndInterface;

import android.content.Context;

/**
 * 所有Biz的基类：持有构造时传入的Context
 */
public class YzBaseBiz {
    private Context context;

    public YzBaseBiz(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
