package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the plan form.
 */
class PlanSubmitTitleBar extends TitleBarHelper {

    PlanSubmitTitleBar(Activity activity) {
        super(activity);
    }
}
