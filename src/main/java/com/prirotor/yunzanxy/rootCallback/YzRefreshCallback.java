/*
 * Turns the SDK's refresh result into yzRefreshDone with the refreshed object when no exception
 * came back, or yzRefreshError with only the exception's message text.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.RefreshCallback;

/**
 * 刷新回调：无异常时交给yzRefreshDone，否则把异常信息交给yzRefreshError
 */
public abstract class YzRefreshCallback<T extends AVObject> extends RefreshCallback<T> {
    @Override
    public void done(T object, AVException e) {
        if (e == null) {
            yzRefreshDone(object);
        } else {
            yzRefreshError(e.getMessage());
        }
    }

    public abstract void yzRefreshDone(T object);

    public abstract void yzRefreshError(String errorMessage);
}
