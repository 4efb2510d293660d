/*
 * Subclasses implement the two hooks instead of done; on error they receive only the message
 * string, so the AVException's code is not passed on.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FunctionCallback;

/**
 * 云函数回调：无异常时交给yzCloudDone，否则把异常信息交给yzCloudError
 */
public abstract class YzCloudFunctionCallback<T> extends FunctionCallback<T> {
    @Override
    public void done(T result, AVException e) {
        if (e == null) {
            yzCloudDone(result);
        } else {
            yzCloudError(e.getMessage());
        }
    }

    public abstract void yzCloudDone(T result);

    public abstract void yzCloudError(String errorMessage);
}
