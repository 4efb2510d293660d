package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the club credit page.
 */
class GoalDetailToolbar extends TitleBarHelper {

    GoalDetailToolbar(Activity activity) {
        super(activity);
    }
}
