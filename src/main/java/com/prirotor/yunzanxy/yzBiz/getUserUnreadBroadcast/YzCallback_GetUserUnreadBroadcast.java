/*
 * Receives the outcome of a broadcast message fetch: a list of AppBroadcastMsgBean on success, or
 * an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getUserUnreadBroadcast;

import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;

import java.util.List;

public interface YzCallback_GetUserUnreadBroadcast {
    public void getUserUnreadBroadcastSucceed(List<AppBroadcastMsgBean> appBroadcastMsgBeanList);

    public void getUserUnreadBroadcastError(String errorMessage);
}
