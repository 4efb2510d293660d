/*
 * Subclasses receive the list only on success; on failure they get the exception's message as a
 * string instead of the AVException.
 */
package com.prirotor.yunzanxy.rootCallback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * 查询回调：无异常时交给yzFindDone，否则把异常信息交给yzFindError
 */
public abstract class YzFindCallback<T extends AVObject> extends FindCallback<T> {
    @Override
    public void done(List<T> list, AVException e) {
        if (e == null) {
            // The list is passed on as the library delivers it, with no null or empty check.
            yzFindDone(list);
        } else {
            yzFindError(e.getMessage());
        }
    }

    public abstract void yzFindDone(List<T> list);

    public abstract void yzFindError(String errorMessage);
}
