/*
 * Callbacks a presenter uses to report that a group plan upload succeeded or failed.
 */
package com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity;

import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public interface YzAcInterface_SubmitGroupPlan {
    void submitGroupPlanSucceed(GroupPlanBean groupPlanBean,boolean isUpdate);
    void submitGroupPlanError(String errorInfo);
}
