/*
 * Turns the SDK's save result, which carries only an exception or null, into a no-argument success
 * call or an error call with the message.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

/**
 * 保存回调：无异常时调用yzSaveSucceed，否则把异常信息交给yzSaveError
 */
public abstract class YzSaveCallback extends SaveCallback {
    @Override
    public void done(AVException e) {
        if (e == null) {
            yzSaveSucceed();
        } else {
            yzSaveError(e.getMessage());
        }
    }

    public abstract void yzSaveSucceed();

    public abstract void yzSaveError(String errorMessage);
}
