package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the live detail; LiveSession binds its action.
 */
class LiveInDetailTitleBar extends TitleBarHelper {

    LiveInDetailTitleBar(Activity activity) {
        super(activity);
    }
}
