/*
 * Reloads the current user from the server together with several linked records, and hands the
 * refreshed object to YzCallBack_UserSessionRefresh.
 */
package com.prirotor.yunzanxy.yzBiz.userRefresh;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzRefreshCallback;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public class YzBiz_UserSessionRefreshBiz extends YzBaseBiz {
    public YzBiz_UserSessionRefreshBiz(Context Context) {
        super(Context);
    }

    public void refreshUserSession(final YzCallBack_UserSessionRefresh yzCallBack_userSessionRefresh) {
        // Returns null with no logged-in user, which would make the next line throw.
        YzUserBean yzUserBean = YzUserBean.getCurrentUser(YzUserBean.class);
        // The include string names the pointer fields to fetch along with the user, including the
        // nested resumePhotoFile under userResumePoi.
        yzUserBean.refreshInBackground("userGroupCertifyPoi,userResumePoi,userResumePoi.resumePhotoFile,userJobResultPoi", new YzRefreshCallback<AVObject>() {
            @Override
            public void yzRefreshDone(AVObject avObject) {
                // The cast assumes the refreshed object is a YzUserBean, as the user was obtained
                // with getCurrentUser(YzUserBean.class).
                yzCallBack_userSessionRefresh.refreshSucceed((YzUserBean) avObject);
            }

            @Override
            public void yzRefreshError(String errorInfo) {
                yzCallBack_userSessionRefresh.refreshError(errorInfo);
            }
        });
    }
}
