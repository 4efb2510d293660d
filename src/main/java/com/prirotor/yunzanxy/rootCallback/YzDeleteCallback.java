/*
 * Subclasses implement yzDeleteDone and yzDeleteError instead of done; on failure only the
 * exception's message is passed, not the AVException itself.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.DeleteCallback;

/**
 * 删除回调：无异常时调用yzDeleteDone，否则把异常信息交给yzDeleteError
 */
public abstract class YzDeleteCallback extends DeleteCallback {
    @Override
    public void done(AVException e) {
        if (e == null) {
            yzDeleteDone();
        } else {
            yzDeleteError(e.getMessage());
        }
    }

    public abstract void yzDeleteDone();

    public abstract void yzDeleteError(String errorMessage);
}
