/*
 * Turns the SDK's login result into yzDone when no exception came back, or yzError with the
 * message; the logged-in user object is not passed on.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

/**
 * 登录回调：无异常时调用yzDone，否则把异常信息交给yzError
 */
public abstract class YzLoginCallback<T extends AVUser> extends LogInCallback<T> {
    @Override
    public void done(T user, AVException e) {
        if (e == null) {
            yzDone();
        } else {
            yzError(e.getMessage());
        }
    }

    public abstract void yzDone();

    public abstract void yzError(String errorMessage);
}
