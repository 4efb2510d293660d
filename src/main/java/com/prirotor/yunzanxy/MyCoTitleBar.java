package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the cooperation list.
 */
class MyCoTitleBar extends TitleBarHelper {

    MyCoTitleBar(Activity activity) {
        super(activity);
    }
}
