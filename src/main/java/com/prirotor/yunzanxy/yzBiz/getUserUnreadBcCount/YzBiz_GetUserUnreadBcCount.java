/*
 * Counts the logged-in user's unread broadcasts on the server. Only the number is returned, not
 * the messages, and it goes to the callback along with any error text.
 */
package com.prirotor.yunzanxy.yzBiz.getUserUnreadBcCount;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.CountCallback;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public class YzBiz_GetUserUnreadBcCount extends YzBaseBiz {
    public YzBiz_GetUserUnreadBcCount(Context context) {
        super(context);
    }

    /**
     * Counts the current user's broadcasts created after the user's broadcast time stamp, which
     * refreshUserBroadcastStampTime moves when the broadcast list is opened. Without a stamp every
     * broadcast of the user counts.
     */
    public void getUserUnreadBcCount(final YzCallback_GetUserUnreadBcCount yzCallback_getUserUnreadBcCount) {
        YzUserBean yzUserBean = YzUserBean.getCurrentUser(YzUserBean.class);
        AVQuery<AppBroadcastMsgBean> query = AppBroadcastMsgBean.getQuery(AppBroadcastMsgBean.class);
        query.whereEqualTo("appBroadcastMsgUserPoi", yzUserBean);
        // Uses a strict greater-than on the stamp, so a broadcast created at exactly the stamp
        // time counts as read.
        if (yzUserBean.getUserBcTimeStampDate() != null) {
            query.whereGreaterThan("createdAt", yzUserBean.getUserBcTimeStampDate());
        }
        // countInBackground fetches no objects, only the number of matches.
        query.countInBackground(new CountCallback() {
            @Override
            public void done(int count, AVException e) {
                // The plain SDK callback is used here, so success and failure are split by hand on
                // the exception.
                if (e == null) {
                    yzCallback_getUserUnreadBcCount.getUserUnreadBcCountSucceed(count);
                } else {
                    yzCallback_getUserUnreadBcCount.getUserUnreadBcCountError(e.getMessage());
                }
            }
        });
    }
}
