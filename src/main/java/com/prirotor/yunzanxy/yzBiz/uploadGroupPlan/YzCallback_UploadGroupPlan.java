/*
 * Receives the saved group plan and whether it was an update, or else an error message.
 */
package com.prirotor.yunzanxy.yzBiz.uploadGroupPlan;

import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public interface YzCallback_UploadGroupPlan {


    void uploadGroupPlanSucceed(GroupPlanBean groupPlanBean, boolean isUpdate);
    void uploadGroupPlanError(String errorString);
}
