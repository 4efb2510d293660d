/*
 * Receives the unread broadcast count, or the error message if counting failed.
 */
package com.prirotor.yunzanxy.yzBiz.getUserUnreadBcCount;

public interface YzCallback_GetUserUnreadBcCount {
    public void getUserUnreadBcCountSucceed(int unreadBcCount);

    public void getUserUnreadBcCountError(String errorMessage);
}
