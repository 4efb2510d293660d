package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the profile settings.
 */
class PersonSettingTitleBar extends TitleBarHelper {

    PersonSettingTitleBar(Activity activity) {
        super(activity);
    }
}
