package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the favourites.
 */
class MyLikeTitleBar extends TitleBarHelper {

    MyLikeTitleBar(Activity activity) {
        super(activity);
    }
}
