/*
 * Creates or updates a group plan through one cloud function, sending the plan's fields and the
 * current user's id as publisher. The bean's object id decides whether this is a create or an
 * update. That choice goes back to the caller together with the plan object the cloud returns.
 */
package com.prirotor.yunzanxy.yzBiz.uploadGroupPlan;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传用户发布的群组计划
 */
public class YzBiz_UploadGroupPlan extends YzBaseBiz {

    public boolean isUpdate = false;

    public YzBiz_UploadGroupPlan(Context context) {
        super(context);
    }

    public void uploadGroupPlan(GroupPlanBean groupPlanBean, final YzCallback_UploadGroupPlan yzCallback_uploadGroupPlan) {
        Map<String, Object> map = new HashMap<>();
        map.put("planName", groupPlanBean.getGroupPlanNameStr());
        map.put("planDate", groupPlanBean.getGroupPlanDateFormatStr());
        map.put("planBudget", groupPlanBean.getGroupPlanBudgetInt());
        map.put("planCatalog", groupPlanBean.getGroupPlanCatalogInt());
        map.put("planPublish", YzUserBean.getCurrentUser().getObjectId());
        boolean update;
        // A null or empty object id means the plan was never saved, so planFlag is the literal
        // "add". Otherwise planFlag carries the existing id: an id "abc" sends planFlag "abc" and
        // reports update as true.
        if (groupPlanBean.getObjectId() == null || groupPlanBean.getObjectId().length() == 0) {
            map.put("planFlag", "add");
            update = false;
        }
        else {
            map.put("planFlag", groupPlanBean.getObjectId());
            update = true;
        }

        AVCloud.rpcFunctionInBackground("update_groupPlan", map, new YzCloudFunctionCallback<GroupPlanBean>() {
            @Override
            public void yzCloudDone(GroupPlanBean object) {
                YzLogUtil.d(object.getObjectId() + "上传成功，回传ID");
                // The update flag is the one computed before the call, not a value read from the
                // response.
                yzCallback_uploadGroupPlan.uploadGroupPlanSucceed(object, update);
            }

            @Override
            public void yzCloudError(String errorString) {
                yzCallback_uploadGroupPlan.uploadGroupPlanError(errorString);
            }
        });
    }
}
