/*
 * Shows the number from LiveBean.loadLiveItemNumber as text in the given view once the count query
 * succeeds, converting it to a decimal string.
 */
package com.prirotor.bean;

import android.content.Context;
import android.widget.TextView;

import com.prirotor.callback.CountCallback;

class LiveItemCountCallback extends CountCallback {
    final LiveBean bean;
    final TextView countView;

    LiveItemCountCallback(Context context, LiveBean liveBean, TextView itemNumberTextView) {
        super(context);
        this.bean=liveBean;
        this.countView=itemNumberTextView;
    }

    @Override
    public void onSuccess(int i) {
        countView.setText(i+"");
    }
}
