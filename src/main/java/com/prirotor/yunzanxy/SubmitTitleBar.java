package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the live post form.
 */
class SubmitTitleBar extends TitleBarHelper {

    SubmitTitleBar(Activity activity) {
        super(activity);
    }
}
