package com.prirotor.g;

import com.prirotor.yunzanxy.GroupGoalDetailActivity;

/**
 * Texts of the club credit score page.
 */
public class GroupGoalPresenter {
    final GroupGoalDetailActivity activity;

    public GroupGoalPresenter(GroupGoalDetailActivity activity) {
        this.activity = activity;
    }

    /** The total and the error score as "N 分", the plan and feedback points as "+ N 分". */
    public String formatGoal(String tag, int goal) {
        if (tag.equals("group_plan_goal_display_tag") || tag.equals("group_feedback_goal_display_tag")) {
            return "+ " + goal + " 分";
        }
        return goal + " 分";
    }
}
