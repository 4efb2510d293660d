package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the club settings.
 */
class GroupSettingTitleBar extends TitleBarHelper {

    GroupSettingTitleBar(Activity activity) {
        super(activity);
    }
}
