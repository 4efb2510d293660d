/*
 * Shows a one-button alert saying an enterprise commissioned this activity and that cooperation
 * intents go straight to that enterprise. The null button listener means the button only closes
 * it.
 */
package com.prirotor.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Notice on publishing on an enterprise's behalf.
 */
public class EnterpriseNoticeDialog {
    final Context context;

    public EnterpriseNoticeDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("企业委托发布说明")
                .setMessage("该活动由企业委托发布，合作意向将直接发送给企业。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
