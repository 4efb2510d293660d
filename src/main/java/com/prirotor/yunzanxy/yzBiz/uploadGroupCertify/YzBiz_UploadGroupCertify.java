/*
 * Sends a group certification request to a cloud function. The request is built from the current
 * user, two files uploaded beforehand and text fields from a GroupCertifyBean. The files must
 * already be saved so that their object ids exist. The caller hears back through
 * YzCallback_UploadGroupCertify with either success or the error string.
 */
package com.prirotor.yunzanxy.yzBiz.uploadGroupCertify;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传群组验证消息到云端
 */
public class YzBiz_UploadGroupCertify extends YzBaseBiz {

    public YzBiz_UploadGroupCertify(Context context) {
        super(context);
    }

    public void uploadGroupCertify(GroupCertifyBean groupCertifyBean, List<AVFile> avFileList,
                                   final YzCallback_UploadGroupCertify yzCallback_uploadGroupCertify) {
        Map<String, Object> dicParameters = new HashMap<>();
        dicParameters.put("userId", AVUser.getCurrentUser().getObjectId());
        // The list needs at least two entries. Index 1 fills stuIdFileId and index 0 fills
        // stuPasserFileId, so the caller's order matters.
        dicParameters.put("stuIdFileId", avFileList.get(1).getObjectId());
        dicParameters.put("stuPasserFileId", avFileList.get(0).getObjectId());
        dicParameters.put("certifyGroupName", groupCertifyBean.getGroupCertifyGroupNameStr());
        dicParameters.put("certifyStuId", groupCertifyBean.getGroupCertifyStuIdStr());
        dicParameters.put("certifyPId", groupCertifyBean.getGroupCertifyIdStr());

        // This class calls callFunctionInBackground, not rpcFunctionInBackground like the other
        // biz classes here. On success the result object is ignored.
        AVCloud.callFunctionInBackground("uploadUserGroupCertify", dicParameters, new YzCloudFunctionCallback<AVObject>() {
            @Override
            public void yzCloudDone(AVObject object) {
                yzCallback_uploadGroupCertify.uploadGroupCertifySucceed();
            }

            @Override
            public void yzCloudError(String errorString) {
                yzCallback_uploadGroupCertify.uploadGroupCertifyError(errorString);
            }
        });
    }
}
