/*
 * Invites the user to take an interest test for internship recommendations. Accepting opens the
 * evaluating screen, and declining records a preference.
 */
package com.prirotor.yunzanxy.yzDialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.jobvEaluatingActivity.JobEvaluatingActivity;
import com.prirotor.yunzanxy.yzSharePreference.YzJobTestStregy;

public class YzDialog_JobTestTipDialog {

    /**
     * Holds the most recently shown invitation; each call replaces it.
     */
    public static MaterialDialog tips;

    /**
     * Back presses and outside taps cancel the dialog without opening the test or recording the
     * preference, so only the negative button calls setJobNotifyNoShow.
     */
    public static void showDialog(Context context) {
        tips = new MaterialDialog.Builder(context)
                .title("为你量身定制实习推荐")
                .content("云赞校园集成了强大的实习推荐库，只需完成34题兴趣测试，我们就能为你实时推荐你感兴趣的实习，现在开始测评吗")
                .positiveText("马上测评")
                .negativeText("以后再说")
                .contentLineSpacing((float) 1.5)
                .cancelable(true)
                .positiveColor(ContextCompat.getColor(context, R.color.primary))
                .negativeColor(ContextCompat.getColor(context, R.color.third_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Accepting jumps with IntentJumpTool.JUMP_ONLY and leaves the stored
                        // preference untouched.
                        new IntentJumpTool(context, JobEvaluatingActivity.class, IntentJumpTool.JUMP_ONLY).jump();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The preference is written before the dialog is dismissed, using the
                        // context captured from showDialog.
                        YzJobTestStregy.yzJobTestStregy.setJobNotifyNoShow(context);
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
