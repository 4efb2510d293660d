/*
 * Receives the outcome of the user's group plan query: the plan list or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getMyGroupPlan;

import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

import java.util.List;

public interface YzCallback_GetMyGroupPlan {
    public void getMyGroupPlanSucceed(List<GroupPlanBean> result);
    public void getMyGroupPlanError(String errorInfo);
}
