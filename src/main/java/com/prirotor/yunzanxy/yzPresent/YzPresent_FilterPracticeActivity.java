/*
 * Holds the Context and casts it to the filter screen's view interface, so the Context must
 * implement that interface or construction throws ClassCastException.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.filterPracticeActivity.YzAcInterface_FilterPracticeActivity;

public class YzPresent_FilterPracticeActivity {
    Context context;
    YzAcInterface_FilterPracticeActivity yzAcInterface_filterPracticeActivity;
    public YzPresent_FilterPracticeActivity(Context context) {
        this.context = context;
        this.yzAcInterface_filterPracticeActivity = (YzAcInterface_FilterPracticeActivity) context;
    }
}
