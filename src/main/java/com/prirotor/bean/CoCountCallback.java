/*
 * Writes the count produced by ActivityBean.loadCoNumber into the given text view as a decimal
 * string once the count query succeeds.
 */
package com.prirotor.bean;

import android.content.Context;
import android.widget.TextView;

import com.prirotor.callback.CountCallback;

class CoCountCallback extends CountCallback {
    final ActivityBean bean;
    final TextView countView;

    CoCountCallback(Context context, ActivityBean activityBean, TextView coNum) {
        super(context);
        this.bean = activityBean;
        this.countView = coNum;
    }

    @Override
    public void onSuccess(int i) {
        countView.setText(i + "");
    }
}
