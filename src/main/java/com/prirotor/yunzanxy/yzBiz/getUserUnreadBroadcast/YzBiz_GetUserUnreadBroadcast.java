/*
 * Fetches the logged-in user's visible broadcast messages from the cloud and passes the list or
 * the error text to the callback.
 */
package com.prirotor.yunzanxy.yzBiz.getUserUnreadBroadcast;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_GetUserUnreadBroadcast extends YzBaseBiz {
    public YzBiz_GetUserUnreadBroadcast(Context context) {
        super(context);
    }

    /**
     * Lists the current user's broadcasts that are still visible (updateUserUnreadBcVisable hides
     * the cleared ones), newest first.
     */
    public void getUserUnreadBroadcast(final YzCallback_GetUserUnreadBroadcast yzCallback_getUserUnreadBroadcast) {
        AVQuery<AppBroadcastMsgBean> query = AppBroadcastMsgBean.getQuery(AppBroadcastMsgBean.class);
        query.whereEqualTo("appBroadcastMsgUserPoi", YzUserBean.getCurrentUser(YzUserBean.class));
        // Filters on the visibility flag, not on the time stamp, so this list can differ from the
        // unread count, which uses the stamp.
        query.whereEqualTo("appBroadcastMsgVisableBool", true);
        // Sorted newest first, so item 0 is the latest broadcast.
        query.orderByDescending("createdAt");
        query.findInBackground(new YzFindCallback<AppBroadcastMsgBean>() {
            @Override
            public void yzFindDone(List<AppBroadcastMsgBean> list) {
                // The list reaches the caller as the query returned it; an empty list means there
                // are no visible broadcasts.
                yzCallback_getUserUnreadBroadcast.getUserUnreadBroadcastSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_getUserUnreadBroadcast.getUserUnreadBroadcastError(errorMessage);
            }
        });
    }
}
