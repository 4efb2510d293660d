/*
 * Turns the SDK's single-object get result into two calls for subclasses: done with the object
 * when no exception came back, or error with only the exception's message.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;

/**
 * 单个对象获取回调：无异常时交给done(T)，否则把异常信息交给error
 */
public abstract class YzGetterCallback<T extends AVObject> extends GetCallback<T> {
    @Override
    public void done(T object, AVException e) {
        if (e == null) {
            done(object);
        } else {
            error(e.getMessage());
        }
    }

    public abstract void done(T object);

    public abstract void error(String errorMessage);
}
