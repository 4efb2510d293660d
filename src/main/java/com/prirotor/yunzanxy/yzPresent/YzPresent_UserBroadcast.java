/*
 * Drives the user notification screen by fetching the user's unread broadcast messages and
 * forwarding either the list or the error text to the view interface. It also asks two separate
 * biz objects to update the user's broadcast timestamp and to upload the read count. The three
 * calls are independent of each other here, and only the unread fetch reports back to the view.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.userBroadcastActivity.YzAcInterface_UserBroadcast;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzBiz.getUserUnreadBroadcast.YzBiz_GetUserUnreadBroadcast;
import com.prirotor.yunzanxy.yzBiz.getUserUnreadBroadcast.YzCallback_GetUserUnreadBroadcast;
import com.prirotor.yunzanxy.yzBiz.updateUserBcTimeStamp.YzBiz_UpdateUserBcTimeStamp;
import com.prirotor.yunzanxy.yzBiz.updateUserBcTimeStamp.YzCallback_UpdateUserBcTimeStamp;
import com.prirotor.yunzanxy.yzBiz.uploadUserBcRead.YzBiz_UploadUserBcRead;
import com.prirotor.yunzanxy.yzBiz.uploadUserBcRead.YzCallback_UploadUserBcRead;

import java.util.List;

/**
 *
 * 用户通知的activity的 p层
 */
public class YzPresent_UserBroadcast {

    Context context;

    YzBiz_GetUserUnreadBroadcast yzBiz_getUserUnreadBroadcast;
    YzBiz_UpdateUserBcTimeStamp yzBiz_updateUserBcTimeStamp;
    YzBiz_UploadUserBcRead yzBiz_uploadUserBcRead;

    YzAcInterface_UserBroadcast yzAcInterface_userBroadcast;

    public YzPresent_UserBroadcast(Context context) {
        this.context = context;

        // The context must implement YzAcInterface_UserBroadcast; otherwise construction fails
        // with ClassCastException.
        yzAcInterface_userBroadcast = (YzAcInterface_UserBroadcast) context;

        yzBiz_getUserUnreadBroadcast = new YzBiz_GetUserUnreadBroadcast(context);
        yzBiz_updateUserBcTimeStamp = new YzBiz_UpdateUserBcTimeStamp(context);
        yzBiz_uploadUserBcRead = new YzBiz_UploadUserBcRead(context);
    }

    /**
     *  获取用户未读通知
     */
    public void getUserBroadcast() {
        // The list is passed through unchanged, so any filtering or ordering comes from the biz.
        yzBiz_getUserUnreadBroadcast.getUserUnreadBroadcast(new YzCallback_GetUserUnreadBroadcast() {
            @Override
            public void getUserUnreadBroadcastSucceed(List<AppBroadcastMsgBean> appBroadcastMsgBeanList) {
                yzAcInterface_userBroadcast.getUserBroadcastSucceed(appBroadcastMsgBeanList);
            }

            @Override
            public void getUserUnreadBroadcastError(String error) {
                yzAcInterface_userBroadcast.getUserBroadcastError(error);
            }
        });
    }

    /**
     * 修改userTimeStamp
     */
    public void uploadUserBcTimeStamp() {
        // Both outcomes are consumed here with no effect, so the view cannot learn whether the
        // update went through.
        yzBiz_updateUserBcTimeStamp.updateUserBcTimeStamp(new YzCallback_UpdateUserBcTimeStamp() {
            @Override
            public void updateUserBcTimeStampSucceed() {

            }

            @Override
            public void updateUserBcTimeStampError(String error) {

            }
        });
    }

    /**
     * 上传已读数目
     */
    public void uploadUserBcRead() {
        // As with the timestamp update, success and failure stop here, and the error callback
        // carries no message text.
        yzBiz_uploadUserBcRead.uploadUserBcRead(new YzCallback_UploadUserBcRead() {
            @Override
            public void uploadUserBcReadSucceed() {

            }

            @Override
            public void uploadUserBcReadError() {

            }
        });
    }

}
