/*
 * Shows a one-button alert explaining that location permission is used to recommend same-city
 * activities and lives. It asks the user to allow it in settings and reopen the app; the button
 * only closes it.
 */
package com.prirotor.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Notice on why the start needs the location permission.
 */
public class PrivacyDialog {
    final Context context;

    public PrivacyDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("权限说明")
                .setMessage("云赞校园需要定位权限来为你推荐同城的活动和直播。请在系统设置中允许定位后重新打开应用。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
