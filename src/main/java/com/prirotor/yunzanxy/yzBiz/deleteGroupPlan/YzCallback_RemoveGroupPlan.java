/*
 * Receives the outcome of deleting one group plan.
 */
package com.prirotor.yunzanxy.yzBiz.deleteGroupPlan;

public interface YzCallback_RemoveGroupPlan {
    void removeGroupPlanSucceed();

    void removeGroupPlanError(String errorMessage);
}
