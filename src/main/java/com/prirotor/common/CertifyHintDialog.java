package com.prirotor.common;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Tells a member that managing the club's plans needs a passed certification.
 */
public class CertifyHintDialog {

    public static AlertDialog create(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("需要社团认证")
                .setMessage("通过社团认证后才能管理社团的活动安排，请在“我的”页面提交认证。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
