/*
 * Shows a one-button alert saying an agent published this activity and handles cooperation with
 * the enterprise. The button has a null listener, so it only closes the dialog.
 */
package com.prirotor.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Notice on publishing by agent.
 */
public class AgentNoticeDialog {
    final Context context;

    public AgentNoticeDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("代理发布说明")
                .setMessage("该活动由青禾学苑代理发布，合作事宜由青禾学苑与企业对接。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
