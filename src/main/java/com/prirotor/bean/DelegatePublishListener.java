/*
 * Click handler set by ActivityBean.loadActivityKind for delegated activities; each click creates
 * and shows a new EnterpriseNoticeDialog.
 */
package com.prirotor.bean;

import android.content.Context;
import android.view.View;

import com.prirotor.dialog.EnterpriseNoticeDialog;

class DelegatePublishListener implements View.OnClickListener {
    final ActivityBean bean;
    final Context context;

    DelegatePublishListener(ActivityBean activityBean, Context context) {
        this.bean=activityBean;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        new EnterpriseNoticeDialog(context).show();
    }
}
