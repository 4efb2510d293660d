package com.prirotor.yunzanxy.yzBiz.userDateSave;

/**
 * Outcome of saving the user; errorInfo describes a failed save.
 */
public interface YzCallBack_UpdateUserData {
    public void updateUserDateSucceed();

    public void updateUserDateError(String errorInfo);
}
