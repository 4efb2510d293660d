package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the club page.
 */
class GroupDetailToolbar extends TitleBarHelper {

    GroupDetailToolbar(Activity activity) {
        super(activity);
    }
}
