package com.prirotor.yunzanxy.yzBiz.userDateSave;

/**
 * Outcome of saving the user; errorInfo describes a failed save.
 */
public interface YzCallBack_UpdateUserData {
    public void updateUserDataSucceed();

    public void updateUserDataError(String errorInfo);
}
