/*
 * Validates a group plan in a fixed order, name first and then date. Each call triggers exactly
 * one callback: the first failed check, or checkPass when both checks succeed.
 */
package com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity;

import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public abstract class GroupPlanCheckHelper{


    public void checkGroupPlanBean(GroupPlanBean groupPlanBean){
        // A null name and a zero-length name both count as empty. A name made only of spaces
        // passes.
        if(groupPlanBean.getGroupPlanNameStr()==null||groupPlanBean.getGroupPlanNameStr().length()==0){
            checkPlanNameEmpty();
            return;
        }

        if(groupPlanBean.getGroupPlanDate()==null){
            checkPlanDateEmpty();
            return;
        }

        checkPass();
    }


    public abstract void checkPlanNameEmpty();
    public abstract void checkPlanDateEmpty();
    public abstract void checkPass();

}
