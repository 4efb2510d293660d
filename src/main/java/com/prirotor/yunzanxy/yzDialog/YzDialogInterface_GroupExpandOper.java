/*
 * Two actions that the group plan operation sheet calls back on the caller: republish and delete.
 */
package com.prirotor.yunzanxy.yzDialog;

public interface YzDialogInterface_GroupExpandOper {
    /**
     * 重发该协会计划
     */
    void groupPlanRepublish();

    /**
     * 删除该协会计划
     */
    void groupPlanDelete();
}
