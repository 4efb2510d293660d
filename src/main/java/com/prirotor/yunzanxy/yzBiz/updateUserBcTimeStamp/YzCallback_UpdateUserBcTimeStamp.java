/*
 * Receives the outcome of the broadcast timestamp refresh: either success or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.updateUserBcTimeStamp;

/**
 * Biz更新用户广播时间戳的回调类
 */
public interface YzCallback_UpdateUserBcTimeStamp {

    void updateUserBcTimeStampSucceed();
    void updateUserBcTimeStampError(String errorStr);
}
