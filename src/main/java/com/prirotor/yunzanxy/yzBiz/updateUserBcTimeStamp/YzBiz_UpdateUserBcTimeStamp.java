/*
 * Asks the cloud backend to refresh the current user's broadcast timestamp and passes the outcome
 * to a callback supplied by the caller. The request carries only the current user's object id. The
 * callback gets either a success call or the error string from the cloud function callback.
 */
package com.prirotor.yunzanxy.yzBiz.updateUserBcTimeStamp;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Biz更新用户广播时间戳的业务类
 */
public class YzBiz_UpdateUserBcTimeStamp extends YzBaseBiz {

    public YzBiz_UpdateUserBcTimeStamp(Context context) {
        super(context);
    }

    /**
     * 更新时间戳
     * @param callback 回调方法
     */
    public void updateUserBcTimeStamp(final YzCallback_UpdateUserBcTimeStamp callback) {
        Map<String, String> dicParameters = new HashMap<>();
        // Needs a logged-in user, since the current user's id is read without a check.
        dicParameters.put("userId", YzUserBean.getCurrentUser().getObjectId());

        AVCloud.rpcFunctionInBackground("refreshUserBroadcastStampTime", dicParameters, new YzCloudFunctionCallback<AVObject>() {
            @Override
            public void yzCloudDone(AVObject object) {
                // The returned object is ignored and only completion is reported.
                callback.updateUserBcTimeStampSucceed();
            }

            @Override
            public void yzCloudError(String errorString) {
                callback.updateUserBcTimeStampError(errorString);
            }
        });
    }
}
