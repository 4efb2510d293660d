/*
 * Deletes a given group plan on the server in the background and forwards the outcome to a
 * YzCallback_RemoveGroupPlan. Success is reported with no value, and a failure passes on its error
 * message.
 */
package com.prirotor.yunzanxy.yzBiz.deleteGroupPlan;

import android.content.Context;

import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzDeleteCallback;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public class YzBiz_RemoveGroupPlan extends YzBaseBiz {
    public YzBiz_RemoveGroupPlan(Context context) {
        super(context);
    }

    /**
     * Returns before the delete finishes; exactly one callback method fires once it completes.
     */
    public void removeGroupPlan(GroupPlanBean groupPlanBean, final YzCallback_RemoveGroupPlan yzCallback_removeGroupPlan) {
        groupPlanBean.deleteInBackground(new YzDeleteCallback() {
            @Override
            public void yzDeleteDone() {
                yzCallback_removeGroupPlan.removeGroupPlanSucceed();
            }

            @Override
            public void yzDeleteError(String errorMessage) {
                yzCallback_removeGroupPlan.removeGroupPlanError(errorMessage);
            }
        });
    }
}
