/*
 * Callbacks the broadcast presenter uses to report the message fetch: either error text or the
 * fetched message list.
 */
package com.prirotor.yunzanxy.yzActivity.userBroadcastActivity;

import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;

import java.util.List;

public interface YzAcInterface_UserBroadcast {

    void getUserBroadcastError(String errorString);

    void getUserBroadcastSucceed(List<AppBroadcastMsgBean> appBroadcastMsgBeans);
}
