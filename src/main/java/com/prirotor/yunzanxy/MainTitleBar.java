package com.prirotor.yunzanxy;

import android.app.Activity;
import android.view.View;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the main screen: its right image opens and closes the side menu.
 */
class MainTitleBar extends TitleBarHelper {

    MainTitleBar(Activity activity) {
        super(activity);
    }

    @Override
    protected void onRightImageClick(View v) {
        MainActivity main = (MainActivity) activity;
        if (main.slideMenuListener != null) {
            main.slideMenuListener.toggle();
        }
    }
}
