/*
 * Shows a bottom prompt asking the user to complete group real-name certification, and opens
 * UserCertificateSubmitActivity on confirmation.
 */
package com.prirotor.yunzanxy.yzDialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.UserCertificateSubmitActivity;
import com.prirotor.yunzanxy.yzView.YzBottomDialog;

public class YzDialog_TipGroupCertify {

    /**
     * The dialog is built and shown in one chain and no reference to it is kept, so callers cannot
     * dismiss it later.
     */
    public static void showDialog(final Context context){

        new YzBottomDialog.Builder(context)
                .setTitle("进行社团实名认证")
                .setContent("我们需要您提供身份与社团工作信息，方可让您与企业直接联系。")
                .autoDismiss(true)
                .setPositiveText("去进行认证")
                .setPositiveBackgroundColorResource(R.color.primary)
                .setPositiveTextColorResource(android.R.color.white)
                .setNegativeText("取消")
                .onNegative(new YzBottomDialog.ButtonCallback() {
            @Override
            public void onClick(@NonNull YzBottomDialog dialog) {
                dialog.dismiss();
            }
        })
                .onPositive(new YzBottomDialog.ButtonCallback() {
            @Override
            public void onClick(@NonNull YzBottomDialog dialog) {
                // Jumps with IntentJumpTool.JUMP_KILL_BEFORE_ACTIVITY. Unlike the negative button,
                // this callback does not call dismiss itself.
                new IntentJumpTool(context, UserCertificateSubmitActivity.class, IntentJumpTool.JUMP_KILL_BEFORE_ACTIVITY).jump();
            }
        }).show();
    }
}
