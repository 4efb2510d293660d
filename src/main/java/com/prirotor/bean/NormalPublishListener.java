/*
 * Click handler that loadActivityKind attaches for normal-kind activities; every click creates and
 * shows a fresh AgentNoticeDialog.
 */
package com.prirotor.bean;

import android.content.Context;
import android.view.View;

import com.prirotor.dialog.AgentNoticeDialog;

class NormalPublishListener implements View.OnClickListener {
    final ActivityBean bean;
    final Context context;

    NormalPublishListener(ActivityBean activityBean, Context context) {
        this.bean=activityBean;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        new AgentNoticeDialog(context).show();
    }
}
