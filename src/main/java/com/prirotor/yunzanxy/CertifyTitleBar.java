package com.prirotor.yunzanxy;

import android.app.Activity;

import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the certification page.
 */
class CertifyTitleBar extends TitleBarHelper {

    CertifyTitleBar(Activity activity) {
        super(activity);
    }
}
