/*
 * Fills in goal fields missing from older GroupBean records, saving each fix through update and
 * returning the same bean so callers can chain it.
 */
package com.prirotor.YzxyCompileLibrary;

import android.content.Context;

import com.prirotor.bean.GroupBean;

public class GroupGoalComplie {
    public static GroupBean v203GroupBeanComplie(GroupBean groupBean, Context context) {
        //if Something New ,Compile The OLD Bean
        if (groupBean.getGroupDailyGoal() == null) {
            groupBean.setGroupDailyGoal(0);
            // Each null field triggers its own update call, so a record missing all three goals is
            // saved three times.
            groupBean.update(context);
        }
        if (groupBean.getGroupFeedbackGoal() == null) {
            groupBean.setGroupFeedbackGoal(0);
            groupBean.update(context);
        }
        if (groupBean.getGroupErrorGoal() == null) {
            groupBean.setGroupErrorGoal(100);
            groupBean.update(context);
        }
        return groupBean;
    }
}
