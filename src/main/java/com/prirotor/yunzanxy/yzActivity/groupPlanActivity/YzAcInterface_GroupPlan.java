/*
 * Declares the callbacks through which the group-plan screen learns the result of each presenter
 * operation: loading the plan list, deleting a plan by index, and refreshing the user's
 * certification state. Each operation has a success callback and an error callback.
 */
package com.prirotor.yunzanxy.yzActivity.groupPlanActivity;

import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

import java.util.List;

public interface YzAcInterface_GroupPlan {
    void getMyGroupBeanSucceed(List<GroupPlanBean> vlist);
    void getMyGroupBeanError(String error);

    //删除成功
    void removeGroupBeanSucceed(int removeIndex);
    void removeGroupBeanError(String errorMsg);

    //用户认证刷新
    void refreshUserCertiSucceed(boolean certiState);
    void refreshUserCertiError(String errorMsg);
}
