package com.prirotor.helper;

import android.content.Context;

import com.prirotor.bean.GroupBean;
import com.prirotor.broadcast.BroadcastHelper;
import com.prirotor.common.BaseUpdateListener;

/**
 * Keeps a club's plan points (groupDailyGoal, one point per plan) in step with its plans and then
 * sends "com.groupgoal.update" so the club page shows the new credit score.
 */
public class GroupPlanStatUpdater {
    final Context context;

    public GroupPlanStatUpdater(Context context) {
        this.context = context;
    }

    /** After a delete: count plans are left. */
    public void update(int count, GroupBean group) {
        GroupBean change = new GroupBean();
        change.setGroupDailyGoal(count);
        change.update(context, group.getObjectId(), new GoalListener());
    }

    /** After a new plan. */
    public void save(GroupBean group) {
        GroupBean change = new GroupBean();
        change.increment("groupDailyGoal");
        change.update(context, group.getObjectId(), new GoalListener());
    }

    class GoalListener extends BaseUpdateListener {
        GoalListener() {
            super(GroupPlanStatUpdater.this.context);
        }

        @Override
        public void onSuccess() {
            BroadcastHelper.getManager(context).sendBroadcast("com.groupgoal.update");
        }
    }
}
