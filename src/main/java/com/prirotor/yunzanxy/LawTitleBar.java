package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the user agreement.
 */
class LawTitleBar extends TitleBarHelper {

    LawTitleBar(Activity activity) {
        super(activity);
    }
}
