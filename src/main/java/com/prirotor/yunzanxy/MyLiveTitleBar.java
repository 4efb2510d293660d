package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the user's lives.
 */
class MyLiveTitleBar extends TitleBarHelper {

    MyLiveTitleBar(Activity activity) {
        super(activity);
    }
}
