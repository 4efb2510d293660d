/*
 * Calls the cloud function updateUserUnreadBcVisable through an RPC call for the current user and
 * tells YzCallback_UploadUserBcRead whether it worked.
 */
package com.prirotor.yunzanxy.yzBiz.uploadUserBcRead;

import android.content.Context;
import android.util.Log;

import com.avos.avoscloud.AVCloud;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.HashMap;
import java.util.Map;

public class YzBiz_UploadUserBcRead extends YzBaseBiz {
    public YzBiz_UploadUserBcRead(Context Context) {
        super(Context);
    }

    public void uploadUserBcRead(final YzCallback_UploadUserBcRead yzCallback_uploadUserBcRead) {
        Map<String, String> dicParameters = new HashMap<>();
        // Needs a logged-in user; the id is read from the current session at call time.
        dicParameters.put("userId", YzUserBean.getCurrentUser().getObjectId());
        // This uses rpcFunctionInBackground rather than callFunctionInBackground, and the returned
        // object is ignored on success.
        AVCloud.rpcFunctionInBackground("updateUserUnreadBcVisable", dicParameters, new YzCloudFunctionCallback() {
            @Override
            public void yzCloudDone(Object object) {
                yzCallback_uploadUserBcRead.uploadUserBcReadSucceed();
            }

            @Override
            public void yzCloudError(String message) {
                // Only a fixed string is logged and the message is not forwarded, so callers learn
                // of a failure but not its cause.
                Log.e("keke", "error");
                yzCallback_uploadUserBcRead.uploadUserBcReadError();
            }
        });

    }
}
