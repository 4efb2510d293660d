/*
 * Click handler that starts GroupPlanListActivity from the held activity with no extras and no
 * request code, so no result comes back to the caller.
 */
package com.prirotor.yunzanxy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the list of the club's plans.
 */
class GroupListClickListener implements View.OnClickListener {
    final Activity activity;

    GroupListClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, GroupPlanListActivity.class));
    }
}
