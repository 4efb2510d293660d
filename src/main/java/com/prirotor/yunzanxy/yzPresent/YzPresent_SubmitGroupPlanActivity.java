/*
 * Presenter for submitting a group plan: it hands the plan to the upload biz object and relays the
 * outcome to the view, which is the Context passed to the constructor cast to the
 * submit-group-plan interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity.YzAcInterface_SubmitGroupPlan;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBiz.uploadGroupPlan.YzBiz_UploadGroupPlan;
import com.prirotor.yunzanxy.yzBiz.uploadGroupPlan.YzCallback_UploadGroupPlan;

public class YzPresent_SubmitGroupPlanActivity {
    Context context;
    YzBiz_UploadGroupPlan yzBiz_uploadGroupPlan;
    YzAcInterface_SubmitGroupPlan yzAcInterface_submitGroupPlan;

    public YzPresent_SubmitGroupPlanActivity(Context context) {
        this.context = context;
        yzAcInterface_submitGroupPlan = (YzAcInterface_SubmitGroupPlan) context;
        yzBiz_uploadGroupPlan = new YzBiz_UploadGroupPlan(context);
    }


    /**
     * 开始上传计划
     *
     * @param groupPlanBean
     */
    public void uploadGroupPlan(GroupPlanBean groupPlanBean) {
        yzBiz_uploadGroupPlan.uploadGroupPlan(groupPlanBean, new YzCallback_UploadGroupPlan() {
            @Override
            public void uploadGroupPlanError(String err) {
                yzAcInterface_submitGroupPlan.submitGroupPlanError(err);
            }

            @Override
            public void uploadGroupPlanSucceed(GroupPlanBean groupPlanBean, boolean isUpdate) {
                yzAcInterface_submitGroupPlan.submitGroupPlanSucceed(groupPlanBean, isUpdate);
            }
        });


    }
}
