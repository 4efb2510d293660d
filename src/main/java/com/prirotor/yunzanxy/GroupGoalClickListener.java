/*
 * Click handler that starts GroupGoalDetailActivity and hands it the goals array given at
 * construction.
 */
package com.prirotor.yunzanxy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the credit breakdown with today's goals {plan, feedback, error}.
 */
class GroupGoalClickListener implements View.OnClickListener {
    final Activity activity;
    final int[] goals;

    GroupGoalClickListener(Activity activity, int[] goals) {
        this.activity = activity;
        this.goals = goals;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GroupGoalDetailActivity.class);
        // The array is stored as an int[] extra, so it must be read back under this same key as an
        // int array.
        intent.putExtra("group_jump_total_goal_tag", goals);
        activity.startActivity(intent);
    }
}
