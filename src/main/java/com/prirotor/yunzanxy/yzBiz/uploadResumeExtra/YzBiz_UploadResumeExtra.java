/*
 * Sends a user id and a file id to the cloud function update_stuResumeExtra and reports the
 * outcome through YzCallBack_UploadResumeExtra.
 */
package com.prirotor.yunzanxy.yzBiz.uploadResumeExtra;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;

import java.util.HashMap;
import java.util.Map;

public class YzBiz_UploadResumeExtra extends YzBaseBiz {
    public YzBiz_UploadResumeExtra(Context Context) {
        super(Context);
    }

    /**
     * Returns at once; the request runs in the background, and on success whatever object the
     * cloud function returns is ignored.
     */
    public void uploadUserResumeExtra(String userId, String fileId, final YzCallBack_UploadResumeExtra yzCallBack_uploadResumeExtra) {
        Map<String, Object> map = new HashMap<>();
        // The keys fileId and userId become the function's parameter names; neither value is
        // checked here.
        map.put("fileId", fileId);
        map.put("userId", userId);
        AVCloud.callFunctionInBackground("update_stuResumeExtra", map, new YzCloudFunctionCallback() {

            @Override
            public void yzCloudDone(Object object) {
                yzCallBack_uploadResumeExtra.uploadSucceed();
            }

            @Override
            public void yzCloudError(String message) {
                yzCallBack_uploadResumeExtra.uploadError(message);
            }
        });
    }
}
