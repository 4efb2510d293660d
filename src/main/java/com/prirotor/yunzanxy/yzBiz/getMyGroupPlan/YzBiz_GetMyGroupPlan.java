/*
 * Fetches the group plans published by the signed-in user, newest first, and passes the list or
 * the error text to YzCallback_GetMyGroupPlan. The user filter is read when the method is called,
 * so the current user must be signed in before this call.
 */
package com.prirotor.yunzanxy.yzBiz.getMyGroupPlan;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_GetMyGroupPlan extends YzBaseBiz{
    public YzBiz_GetMyGroupPlan(Context context) {
        super(context);
    }

    public void getMyGroupPlan(final YzCallback_GetMyGroupPlan yzCallback_getMyGroupPlan){
        AVQuery<GroupPlanBean> query = AVObject.getQuery(GroupPlanBean.class);
        // Matches plans whose groupPlanPublisherPoi pointer equals the current user object.
        query.whereEqualTo("groupPlanPublisherPoi", YzUserBean.getCurrentUser(YzUserBean.class));
        // Sorting by createdAt descending puts the most recently created plan first.
        query.orderByDescending("createdAt");
        query.findInBackground(new YzFindCallback<GroupPlanBean>() {
            @Override
            public void yzFindDone(List<GroupPlanBean> result) {
                yzCallback_getMyGroupPlan.getMyGroupPlanSucceed(result);
            }

            @Override
            public void yzFindError(String errorInfo) {
                yzCallback_getMyGroupPlan.getMyGroupPlanError(errorInfo);

            }
        });
    }
}
